/*
 * Plain holder for an audio row: its title, image source and playback url.
 */
package tai.mengzhu.circle.entity;

public class DataModel {
    public String title;
    public String img;
    public String url;
}
