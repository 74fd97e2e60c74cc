/*
 * Wires the launcher screen's buttons to other screens and fills two lists from DatabaseHelper.
 * The three home buttons open HomeActivity with a String type of "1" to "3". The templates button
 * opens AddImageActivity with an int type of 1, and three more buttons open their screens with no
 * extras. Tapping an audio row hands its title, image and url to PlayerAudioActivity. All of this
 * runs once in initViews, which BaseActivity calls after the layout is bound.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeMenuAdapter;
import tai.mengzhu.circle.adapter.Tab3ContentAdapter;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.util.DatabaseHelper;

/**
 * The launcher screen: an entry to each screen, the comics list and the audio list.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewById(R.id.topBar)).setTitle(getString(R.string.app_name));
        openHome(R.id.btn_home1, "1");
        openHome(R.id.btn_home2, "2");
        openHome(R.id.btn_home3, "3");
        // Here type is an int extra, unlike the String that openHome sends. An Intent getter
        // returns its default when the stored type differs, so each receiver has to read type with
        // the matching getter.
        findViewById(R.id.btn_templates).setOnClickListener(v ->
                startActivity(new Intent(context, AddImageActivity.class).putExtra("type", 1)));
        open(R.id.btn_camera, CameraActivity.class);
        open(R.id.btn_answer, AnswerActivity.class);
        open(R.id.btn_setting, SettingActicity.class);

        RecyclerView comics = findViewById(R.id.rv_comics);
        comics.setLayoutManager(new LinearLayoutManager(context));
        comics.setAdapter(new HomeMenuAdapter(R.layout.item_tab4_content, DatabaseHelper.loadManHuaModels()));

        RecyclerView audio = findViewById(R.id.rv_audio);
        audio.setLayoutManager(new LinearLayoutManager(context));
        Tab3ContentAdapter audioAdapter = new Tab3ContentAdapter(R.layout.item_tab4_content, DatabaseHelper.loadDataModels());
        audioAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is looked up by adapter position when the click happens, so the item
            // currently at that position is the one used.
            DataModel item = audioAdapter.getItem(position);
            startActivity(new Intent(context, PlayerAudioActivity.class)
                    .putExtra("title", item.title).putExtra("img", item.img).putExtra("url", item.url));
        });
        audio.setAdapter(audioAdapter);
    }

    private void openHome(int id, String type) {
        findViewById(id).setOnClickListener(v ->
                startActivity(new Intent(context, HomeActivity.class).putExtra("type", type)));
    }

    private void open(int id, Class<?> screen) {
        findViewById(id).setOnClickListener((View v) -> startActivity(new Intent(context, screen)));
    }
}
