/*
 * Holds the recommended apps from the server's reply; getListRecommended returns the field itself,
 * not a copy.
 */
package net.belnovio.api;

import java.util.List;

import net.belnovio.model.RecommendedModel;

/**
 * The server's answer to fungsi=other: {"apps": [RecommendedModel, ...]}.
 */
public class RecommendedResponse {

    private List<RecommendedModel> apps;

    public List<RecommendedModel> getListRecommended() {
        return apps;
    }
}
