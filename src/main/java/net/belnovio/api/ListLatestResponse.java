/*
 * Holds the latest images read from the server's reply; getListLatest returns that same list
 * object.
 */
package net.belnovio.api;

import java.util.List;

import net.belnovio.model.ImageModel;

/**
 * The server's answer to fungsi=latest: {"latest": [ImageModel, ...]}.
 */
public class ListLatestResponse {

    private List<ImageModel> latest;

    public List<ImageModel> getListLatest() {
        return latest;
    }
}
