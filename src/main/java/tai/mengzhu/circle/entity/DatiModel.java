/*
 * Pairs a title string with an image URL string, and getTitle supplies a fixed catalogue of five
 * such pairs. Each call builds a new list, so one caller can edit its list without affecting later
 * calls.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DatiModel implements Serializable{
    public String img;
    public String title;

    /**
     * The title comes first here, which is the reverse of the field order above, so swapping the
     * arguments compiles but stores the URL as the title.
     */
    public DatiModel(String title, String img) {
        super();
        this.title = title;
        this.img = img;
    }



    public static List<DatiModel> getTitle(){
        List<DatiModel> list = new ArrayList<>();
        list.add(new DatiModel("镇魂街","https://img1.baidu.com/it/u=3531615821,2098997438&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281"));
        list.add(new DatiModel("斗破苍穹","https://img1.baidu.com/it/u=848898748,2554877427&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=355"));
        list.add(new DatiModel("秦时明月","https://img2.baidu.com/it/u=2514664824,3858826056&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=400"));
        list.add(new DatiModel("凡人修仙传","https://img0.baidu.com/it/u=1100818611,1882059493&fm=253&fmt=auto&app=120&f=JPEG?w=570&h=304"));
        list.add(new DatiModel("斗罗大陆","https://img2.baidu.com/it/u=4280135641,2017146480&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500"));
        return  list;
    }

}
