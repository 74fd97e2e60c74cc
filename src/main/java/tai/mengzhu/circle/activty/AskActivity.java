/*
 * Runs a quiz over one of five question lists, one question at a time; the intent's "type" extra
 * picks the list, with 0 to 4 mapping to QueEntity.getData through getData5. showCurrentQuestion
 * renders the question at questionIndex: its picture, its HTML text, whose images arrive later
 * through HtmlImageGetter, and options A to D. Tapping an option of a single-answer question
 * grades it in selectAnswer, which stores the key in answerMap by question ID, bumps the right or
 * wrong counter and locks the options. Revisiting that question replays the stored key without
 * counting it again, and tvPre and tvNext move questionIndex within the list.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DatiModel;
import tai.mengzhu.circle.entity.QueEntity;

@SuppressLint("NonConstantResourceId")
public class AskActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    TextView optionA;
    @BindView(R.id.cbA)
    ImageView cbA;
    @BindView(R.id.optionB)
    TextView optionB;
    @BindView(R.id.cbB)
    ImageView cbB;
    @BindView(R.id.optionC)
    TextView optionC;
    @BindView(R.id.cbC)
    ImageView cbC;
    @BindView(R.id.optionD)
    TextView optionD;
    @BindView(R.id.cbD)
    ImageView cbD;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Replaced wholesale by loadQuestions; if type is outside 0 to 4 it stays empty, and
     * questions.get(0) in showCurrentQuestion throws IndexOutOfBoundsException.
     */
    private List<QueEntity> questions = new ArrayList<>();
    private QueEntity currentQuestion;
    /**
     * Zero-based position in questions; the guards in onViewClick keep it between 0 and size - 1.
     */
    private int questionIndex = 0;
    /**
     * Holds -1 when the intent has no "type" extra, a value that matches no case in loadQuestions.
     */
    private int questionType = -1;

    /**
     * Maps a question ID to the key picked for it; an entry means the question was already
     * answered and counted.
     */
    private final Map<Integer, String> answerMap = new HashMap<>();

    /**
     * The counters go up only on a first answer, never when showCurrentQuestion replays a stored
     * one.
     */
    private int wrongCount = 0;
    private int rightCount = 0;
    private boolean unlocked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    /**
     * Taps are taken on the cb image views, not on the option text views.
     */
    private void bindOptionListeners() {
        cbA.setOnClickListener(v -> onOptionAClick(v));
        cbB.setOnClickListener(v -> onOptionBClick(v));
        cbC.setOnClickListener(v -> onOptionCClick(v));
        cbD.setOnClickListener(v -> onOptionDClick(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the tvPre/tvNext click handler through
        // AskActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        questionType = getIntent().getIntExtra("type", -1);
        DatiModel model = (DatiModel) getIntent().getSerializableExtra("item");
        topBar.setTitle("答题");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);
        bindOptionListeners();
        loadQuestions(questionType);
    }

    /**
     * Grades key against the question's AnswerTrue, ignoring case. The correct option always gets
     * the selected icon and a wrong pick gets the normal icon: with AnswerTrue "B" and key "C",
     * cbB shows subject_item_double_sel and cbC shows subject_item_double_nor.
     */
    private void selectAnswer(String key, boolean isRecord) {
        // Stored before grading so showCurrentQuestion can replay this answer when the user comes
        // back.
        answerMap.put(currentQuestion.ID, key);
        boolean right = currentQuestion.AnswerTrue.equalsIgnoreCase(key);
        // False on replay, which keeps a revisit from counting the same answer twice.
        if (isRecord) {
            updateScore(right);
        }
        setOptionsEnabled(false);
        switch (currentQuestion.AnswerTrue) {
            case "A":
                cbA.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "B":
                cbB.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "C":
                cbC.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "D":
                cbD.setImageResource(R.mipmap.subject_item_double_sel);
                break;
        }
        if (!right) {
            switch (key) {
                case "A":
                    cbA.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "B":
                    cbB.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "C":
                    cbC.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "D":
                    cbD.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onOptionAClick(View view) {
        // For a multi-answer question a tap only toggles the option's selected state and icon;
        // nothing is stored in answerMap or counted here.
        if (!currentQuestion.isMulti()) {
            selectAnswer("A", true);
            setOptionsEnabled(false);
        } else {
            cbA.setSelected(!cbA.isSelected());
            cbA.setImageResource(cbA.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionBClick(View view) {
        if (!currentQuestion.isMulti()) {
            selectAnswer("B", true);
            setOptionsEnabled(false);
        } else {
            cbB.setSelected(!cbB.isSelected());
            cbB.setImageResource(cbB.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionCClick(View view) {
        if (!currentQuestion.isMulti()) {
            selectAnswer("C", true);
            setOptionsEnabled(false);
        } else {
            cbC.setSelected(!cbC.isSelected());
            cbC.setImageResource(cbC.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionDClick(View view) {
        if (!currentQuestion.isMulti()) {
            selectAnswer("D", true);
            setOptionsEnabled(false);
        } else {
            cbD.setSelected(!cbD.isSelected());
            cbD.setImageResource(cbD.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    /**
     * Picks the list for type, then shows the question at questionIndex, which is 0 on the first
     * load.
     */
    private void loadQuestions(int type) {
        switch (type) {
            case 0:
                questions = QueEntity.getData();
                break;
            case 1:
                questions = QueEntity.getData2();
                break;
            case 2:
                questions = QueEntity.getData3();
                break;
            case 3:
                questions = QueEntity.getData4();
                break;
            case 4:
                questions = QueEntity.getData5();
                break;
        }
        showCurrentQuestion();
    }

    private void setOptionsEnabled(boolean enabled) {
        cbA.setEnabled(enabled);
        cbB.setEnabled(enabled);
        cbC.setEnabled(enabled);
        cbD.setEnabled(enabled);
    }

    /**
     * Sends only "type", so the "item" extra read in initViews is null.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * AnswerActivity passes the tapped row position as type, so tapping row 2 loads getData3.
     */
    public static void startWithModel(Context context, DatiModel model, int type) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("item", model);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void updateScore(boolean right) {
        if (right) {
            update_right.setText(++rightCount + "");
        } else {
            update_wrong.setText(++wrongCount + "");
        }
    }

    private void showQuestionText() {
        // The plain text set first is replaced at once by the HTML version, in which
        // HtmlImageGetter fills each img tag after its bitmap loads.
        tvQuestion.setText(currentQuestion.Question);
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, new HtmlImageGetter(), null));
    }

    @SuppressLint("SetTextI18n")
    private void showCurrentQuestion() {
        Log.d("89757", "updateView: " + questionIndex);
        currentQuestion = questions.get(questionIndex);
        // INVISIBLE rather than GONE keeps the picture's space in the layout.
        if (TextUtils.isEmpty(currentQuestion.img)) {
            img.setVisibility(View.INVISIBLE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(currentQuestion.img).into(img);
        }
        cbA.setImageResource(R.mipmap.bg_option);
        cbB.setImageResource(R.mipmap.bg_option);
        cbC.setImageResource(R.mipmap.bg_option);
        cbD.setImageResource(R.mipmap.bg_option);
        cbA.setSelected(false);
        cbB.setSelected(false);
        cbC.setSelected(false);
        cbD.setSelected(false);
        // An answered question replays its key without counting and keeps the options locked; an
        // unanswered one gets its options unlocked.
        if (answerMap.containsKey(currentQuestion.ID)) {
            selectAnswer(answerMap.get(currentQuestion.ID), false);
            setOptionsEnabled(false);
        } else {
            setOptionsEnabled(true);
        }
        showQuestionText();
        optionA.setText("A : " + currentQuestion.An1);
        optionB.setText("B : " + currentQuestion.An2);
        optionC.setText("C : " + currentQuestion.An3);
        // Option C always shows. D is hidden with GONE when An4 is empty, and its text is replaced
        // only when An4 is present, so a hidden D keeps the earlier question's text.
        cbC.setVisibility(View.VISIBLE);
        optionD.setVisibility(!TextUtils.isEmpty(currentQuestion.An4) ? View.VISIBLE : View.GONE);
        cbD.setVisibility(!TextUtils.isEmpty(currentQuestion.An4) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(currentQuestion.An4)) {
            optionD.setText("D : " + currentQuestion.An4);
        }
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // With 10 questions index 9 is the last, so tapping Next there only shows a
                // message.
                if (questionIndex == questions.size() - 1) {
                    showMessage(topBar, "已经是最后一题了");
                    return;
                }
                // At the fifth question (index 4) moving on shows an ad instead; onViewReady,
                // run when the ad closes, then advances.
                if (questionIndex == 4 && !unlocked) {
                    showAd();
                    return;
                }
                questionIndex++;
                showCurrentQuestion();
                break;
            case R.id.tvPre:
                // At index 0 tapping Previous only shows a message, so the index never goes below
                // 0.
                if (questionIndex == 0) {
                    showMessage(topBar, "已经是第一题了");
                    return;
                }
                questionIndex--;
                showCurrentQuestion();
                break;
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        questionIndex++;
        showCurrentQuestion();
    }

    private class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {

            LevelListDrawable levelDrawable = new LevelListDrawable();
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context)
                    .asBitmap();
            bitmapRequestBuilder.load(source);
            bitmapRequestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Adds the bitmap as level 1 and switches to it; level 1 is the only level
                    // ever added.
                    if (bitmap != null) {
                        BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
                        levelDrawable.addLevel(1, 1, d);
                        // The bounds are fixed at 100dp by 100dp, whatever the bitmap's size.
                        levelDrawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(context, 100), QMUIDisplayHelper.dp2px(context, 100));
                        levelDrawable.setLevel(1);
                        tvQuestion.invalidate();
                        // Setting the same text again makes the TextView lay out its spans anew
                        // with the image's new bounds; invalidate alone only redraws.
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return levelDrawable;
        }
    }
}
