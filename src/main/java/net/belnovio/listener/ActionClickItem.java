/*
 * One deferred click action: an implementer puts the tap's work in runClick.
 */
package net.belnovio.listener;

/**
 * A click on a list item, handed to BaseActivity.actionItemClicked, which runs it.
 */
public interface ActionClickItem {

    void runClick();
}
