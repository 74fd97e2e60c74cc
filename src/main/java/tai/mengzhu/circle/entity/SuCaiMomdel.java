/*
 * Supplies three fixed lists of remote image URL strings, one list per static method. Each call
 * builds and returns a new ArrayList, so a caller can reorder or trim its copy without changing
 * the next call's result. No state is shared between the methods or between calls. The lists hold
 * 20, 27 and 24 entries, in the order they are added.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and there are no instance fields, so an instance carries no data even
 * though the class is Serializable.
 */
public class SuCaiMomdel implements Serializable {


    /**
     * Returns 20 URLs in the order added: index 0 is the first add below and index 19 the last.
     */
    public static List<String> getData1(){
        // A fresh mutable list on every call, so each call repeats all 20 adds but never hands out
        // a list that an earlier caller has changed.
        List<String> list = new ArrayList<>();
        // Index 0 uses a different host and path form from the rest of this list and has no query
        // string. Code that parses these URLs cannot assume they all share one pattern.
        list.add("https://img37.ddimg.cn/imgother/201508/20_0/20150820142139397.jpg");
        list.add("https://img2.baidu.com/it/u=2260756092,1710672793&fm=253&fmt=auto&app=138&f=JPEG?w=363&h=499");
        list.add("https://img2.baidu.com/it/u=2510969094,674493852&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=687");
        list.add("https://img2.baidu.com/it/u=3194586411,4250736084&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=681");
        list.add("https://img1.baidu.com/it/u=1039291109,177554467&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=543");
        list.add("https://img2.baidu.com/it/u=3779837511,1514996253&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=679");
        list.add("https://img0.baidu.com/it/u=1359366100,65082519&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=679");
        list.add("https://img1.baidu.com/it/u=1647803702,393668431&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=341");
        list.add("https://img2.baidu.com/it/u=2055241901,583818824&fm=253&fmt=auto&app=138&f=JPEG?w=414&h=500");
        list.add("https://img2.baidu.com/it/u=391068011,3317510978&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=676");
        list.add("https://img2.baidu.com/it/u=1864991980,2145770081&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=500");
        list.add("https://img1.baidu.com/it/u=549501489,3898453218&fm=253&fmt=auto&app=138&f=JPEG?w=480&h=580");
        list.add("https://img2.baidu.com/it/u=3449239146,887470153&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=543");
        list.add("https://img0.baidu.com/it/u=3571810020,745135018&fm=253&fmt=auto&app=138&f=JPEG?w=480&h=580");
        list.add("https://img1.baidu.com/it/u=1469177764,3193853670&fm=253&fmt=auto&app=138&f=JPEG?w=414&h=500");
        list.add("https://img2.baidu.com/it/u=309466042,1874750085&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=663");
        list.add("https://img0.baidu.com/it/u=1368523303,3633882150&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500");
        list.add("https://img0.baidu.com/it/u=3393225672,2815606042&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=679");
        list.add("https://img2.baidu.com/it/u=4235751926,1414636212&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=679");
        list.add("https://img1.baidu.com/it/u=1263227524,1319383063&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=679");
        // The caller owns this new instance outright, so any changes it makes stay local to that
        // call.
        return list;
    }

    /**
     * Returns 27 URLs, more than either other method; positions follow the add order below, from
     * index 0 to index 26.
     */
    public static List<String> getData2(){
        List<String> list = new ArrayList<>();
        list.add("https://img1.baidu.com/it/u=4059429176,3977474229&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1062");
        list.add("https://img2.baidu.com/it/u=2790692080,781691875&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1134");
        list.add("https://img1.baidu.com/it/u=3370792769,1000923693&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=682");
        list.add("https://img2.baidu.com/it/u=2176299591,3658977619&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1062");
        list.add("https://img1.baidu.com/it/u=2379611146,1275623484&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=674");
        list.add("https://img0.baidu.com/it/u=2418689188,3321385925&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=981");
        list.add("https://img1.baidu.com/it/u=3559139090,3206430120&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=542");
        list.add("https://img0.baidu.com/it/u=3090907468,433023277&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=682");
        list.add("https://img1.baidu.com/it/u=1500497718,2587067110&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=781");
        list.add("https://img2.baidu.com/it/u=1660362682,2694301326&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=679");
        list.add("https://img2.baidu.com/it/u=1298373781,159769479&fm=253&fmt=auto&app=120&f=JPEG?w=1132&h=800");
        list.add("https://img2.baidu.com/it/u=3958793954,1299307472&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=675");
        list.add("https://img1.baidu.com/it/u=702882463,1054518698&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=682");
        list.add("https://img1.baidu.com/it/u=3550589246,1587829294&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1034");
        list.add("https://img2.baidu.com/it/u=3619243883,3192835674&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=720");
        list.add("https://img1.baidu.com/it/u=3085313686,723688349&fm=253&fmt=auto&app=138&f=JPEG?w=530&h=500");
        list.add("https://img1.baidu.com/it/u=342073055,3860542869&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=707");
        list.add("https://img1.baidu.com/it/u=2267362851,1361988272&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=938");
        list.add("https://img1.baidu.com/it/u=992901198,99045408&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=730");
        list.add("https://img2.baidu.com/it/u=2455011510,3671874865&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=682");
        // Index 20 has JPG as its f value, while the other entries in this list have JPEG. A check
        // on that parameter that expects a single spelling would treat this entry differently.
        list.add("https://img2.baidu.com/it/u=2008414864,3137037861&fm=253&fmt=auto&app=138&f=JPG?w=308&h=500");
        list.add("https://img2.baidu.com/it/u=1311920119,2803947622&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=717");
        list.add("https://img0.baidu.com/it/u=2851226308,1087638496&fm=253&fmt=auto&app=138&f=JPEG?w=580&h=435");
        list.add("https://img2.baidu.com/it/u=2657417922,1365361695&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=654");
        list.add("https://img1.baidu.com/it/u=1379445556,3347019112&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=354");
        list.add("https://img1.baidu.com/it/u=1096056752,1741471473&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500");
        // Index 26 is the last entry. Appending below it changes only the list length, but
        // inserting anywhere above moves every later index.
        list.add("https://img0.baidu.com/it/u=2174970067,1190013949&fm=253&fmt=auto&app=138&f=JPEG?w=354&h=500");
        return list;
    }


    /**
     * Returns 24 URLs whose f values mix PNG, JPEG and GIF, so a consumer must handle more than
     * one image format in the same list.
     */
    public static List<String> getData3(){
        List<String> list = new ArrayList<>();
        list.add("https://img2.baidu.com/it/u=2628462532,1946701797&fm=253&fmt=auto&app=138&f=PNG?w=500&h=691");
        list.add("https://img2.baidu.com/it/u=1699688476,4204450158&fm=253&fmt=auto&app=138&f=PNG?w=500&h=690");
        list.add("https://img2.baidu.com/it/u=3044967274,1047219441&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=644");
        list.add("https://img0.baidu.com/it/u=620986810,3381045884&fm=253&fmt=auto&app=138&f=PNG?w=362&h=500");
        list.add("https://img2.baidu.com/it/u=287289486,2101291176&fm=253&fmt=auto&app=138&f=PNG?w=362&h=500");
        // Index 5 uses a different host and ends in a .jpg path with no query string, unlike the
        // entries around it.
        list.add("https://www.mianfeiwendang.com/pic/e82329b6446a7711f3afab7c/6-700-png_6_0_0_135_111_570_788_892.979_1262.879-507-0-0-507.jpg");
        list.add("https://img2.baidu.com/it/u=3492772494,4047960232&fm=253&fmt=auto&app=138&f=PNG?w=500&h=690");
        // Index 7 holds the same string as index 13. A set or map keyed by URL and built from this
        // list therefore has 23 distinct entries, not 24.
        list.add("https://img2.baidu.com/it/u=4049356494,2530178696&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=708");
        list.add("https://img0.baidu.com/it/u=1250962048,3356469927&fm=253&fmt=auto&app=138&f=JPEG?w=449&h=652");
        list.add("https://img2.baidu.com/it/u=3441874727,4111232709&fm=253&fmt=auto&app=138&f=PNG?w=500&h=690");
        list.add("https://img2.baidu.com/it/u=4097392653,3056670281&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=625");
        list.add("https://img1.baidu.com/it/u=393705033,306586761&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=669");
        list.add("https://img1.baidu.com/it/u=3344059901,1154133592&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        list.add("https://img2.baidu.com/it/u=4049356494,2530178696&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=708");
        list.add("https://img0.baidu.com/it/u=1229539559,911381110&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        // Index 15 is the only entry with GIF as its f value in all three lists.
        list.add("https://img0.baidu.com/it/u=229351164,3343345065&fm=253&fmt=auto&app=138&f=GIF?w=356&h=475");
        list.add("https://img2.baidu.com/it/u=3425987022,3308267353&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        list.add("https://img1.baidu.com/it/u=2314160189,2476150993&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500");
        list.add("https://img2.baidu.com/it/u=1929177682,2322125615&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        list.add("https://img1.baidu.com/it/u=2499190875,122441779&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        list.add("https://img0.baidu.com/it/u=3060938807,1680816015&fm=253&fmt=auto&app=138&f=JPEG?w=460&h=631");
        list.add("https://img0.baidu.com/it/u=2928477008,2176757614&fm=253&fmt=auto&app=138&f=PNG?w=387&h=500");
        list.add("https://img2.baidu.com/it/u=3713216701,3934681811&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=707");
        list.add("https://img0.baidu.com/it/u=2816430643,3473556502&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=599");

        // Returned as built, including the repeated string at indices 7 and 13. A caller that
        // needs each image only once must filter the list itself.
        return list;
    }

}
