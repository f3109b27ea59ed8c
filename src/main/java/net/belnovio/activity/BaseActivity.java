/*
 * Base activity whose actionItemClicked runs a list item's click at once, so every subclass routes
 * taps through one method.
 */
package net.belnovio.activity;

import androidx.fragment.app.FragmentActivity;

import net.belnovio.listener.ActionClickItem;

/**
 * Hosts the fragments; every click on a list item goes through actionItemClicked.
 */
public class BaseActivity extends FragmentActivity {

    public void actionItemClicked(ActionClickItem actionClickItem) {
        actionClickItem.runClick();
    }
}
