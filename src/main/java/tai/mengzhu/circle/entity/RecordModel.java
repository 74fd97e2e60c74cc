package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved picture, stored through LitePal.
 */
public class RecordModel extends LitePalSupport {
    /**
     * Stored as column img of table recordmodel in litepal.db.
     */
    private String img;

    public void setImg(String img) {
        this.img = img;
    }
}
