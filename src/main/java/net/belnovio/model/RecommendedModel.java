/*
 * One recommended app: its name, icon URL and link, exposed through getters only.
 */
package net.belnovio.model;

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
