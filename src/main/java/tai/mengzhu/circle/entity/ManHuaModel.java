/*
 * Mutable holder for a comics list row. It is filled through setters and read through its public
 * fields; MainActivity's comics list gets these rows from DatabaseHelper.loadManHuaModels.
 */
package tai.mengzhu.circle.entity;

public class ManHuaModel {
    public String title;
    public String image;
    public String miaoshu;
    public String type;
    public String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
