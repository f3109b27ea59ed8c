/*
 * Holds the categories read from the category reply; getListCategory returns the field itself, not
 * a copy.
 */
package net.belnovio.api;

import java.util.List;

import net.belnovio.model.CategoryModel;

/**
 * The server's answer to fungsi=category: {"categories": [CategoryModel, ...]}.
 */
public class ListCategoryResponse {

    private List<CategoryModel> categories;

    public List<CategoryModel> getListCategory() {
        return categories;
    }
}
