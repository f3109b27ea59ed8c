package net.belnovio.model;

/**
 * A recommended app: its name, the URL of its icon and its link.
 */
public class RecommendedModel {

    private String name;
    private String icon;
    private String link;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
