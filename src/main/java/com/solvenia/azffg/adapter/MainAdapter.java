/*
 * Drives a two-sided conversation list of translation items: an item with leftAndRight 1 uses the
 * left layout and 2 the right, and each row shows the input text above its translation. An item
 * whose after-text is the pending marker shows a progress bar and animated dots, drawn by one
 * ValueAnimator the whole adapter shares; binding any finished row cancels it. Finished rows get a
 * copy button, a dictionary link for Chinese or English pairs, and speaker icons chosen from the
 * language string that horn() loads and from the type flag. A tap on a row's voice area marks the
 * item's voice as played and passes it to the registered listener, which also needs the
 * RecyclerView saved on attach.
 */
package com.solvenia.azffg.adapter;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.RealTimeBean;
import com.solvenia.azffg.ui.wordlearning.WordLearningActivity;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tech.oom.idealrecorder.utils.Log;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types that getItemViewType derives from an item's leftAndRight value: 1 is the left
     * layout, 2 the right.
     */
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;
    /**
     * One animator is shared by all rows. It writes into the holder of the row that created it, so
     * only that pending row animates; binding any finished row, or detaching the list, cancels and
     * drops it.
     */
    ValueAnimator valueAnimator;
    /**
     * Frames for the waiting dots; the animated value runs 0 to 3 and is taken modulo 3, so 3
     * wraps back to the first frame.
     */
    private String[] dotText = {" . ", " . . ", " . . ."};
    public List<RealTimeBean> typeList = new ArrayList<>();
    private Context mContext;
    /**
     * 0 hides the left row's speaker images and gives its voice area no click handler; any other
     * value shows them and wires the tap. Right rows do not read it.
     */
    private int type = 0;
    /**
     * Set only by horn(). Each finished row searches it for the item's after-language, so horn()
     * must run before such a row is bound, or indexOf is called on null.
     */
    private String hornlist;


    public MainAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the given entries into the adapter's own list, replacing what was there, and redraws
     * every row.
     */
    public void setData(List<RealTimeBean> list) {
        typeList.clear();
        typeList.addAll(list);
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void clean() {
        typeList.clear();
        notifyDataSetChanged();
    }

    public void addData(RealTimeBean bean) {
        typeList.add(bean);
        notifyDataSetChanged();
    }

    public void horn() {
        hornlist = SPUtils.getInstance().getString("horn");
    }

    /**
     * Changes the item in place without a notify call, so the row shows the new reading only when
     * it is next bound; index must lie within the list.
     */
    public void setRead(int index,String read){
        typeList.get(index).setLANGUAGEREADING(read);
    }

    private MainAdapter.OnChildClickListener listener;

    public void setOnChildClickListener(MainAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }

    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        // the waiting dots stop with the list; binding a pending row again starts new ones
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_ONE) {
            // Inflated with no parent, so the RecyclerView is not passed as the parent when the
            // root's layout params are read.
            View view = LayoutInflater.from(mContext).inflate(R.layout.left_item, null);
            holder = new MainAdapter.ViewHolderLeft(view);
        } else if (viewType == ITEM_TYPE_TWO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.right_item, null);
            holder = new MainAdapter.ViewHolderRight(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are never handed to another position, which matters because the click handlers
        // and the animator listener set below capture this holder and position.
        holder.setIsRecyclable(false);

        if (holder instanceof MainAdapter.ViewHolderLeft) {
            MainAdapter.ViewHolderLeft viewHolderLeft = (MainAdapter.ViewHolderLeft) holder;
            bindViewHolderOne(viewHolderLeft, position);
        } else if (holder instanceof MainAdapter.ViewHolderRight) {
            MainAdapter.ViewHolderRight viewHolderRight = (MainAdapter.ViewHolderRight) holder;
            bindViewHolderTwo(viewHolderRight, position);
        }
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (typeList.get(position).getLeftAndRight() == 1) {
            return ITEM_TYPE_ONE;
        } else if (typeList.get(position).getLeftAndRight() == 2) {
            return ITEM_TYPE_TWO;
        }
        // Any other leftAndRight value gives type 0, for which onCreateViewHolder makes no holder,
        // so every item must carry 1 or 2.
        return 0;
    }

    private void bindViewHolderOne(MainAdapter.ViewHolderLeft holder, int position) {
        // "&&&&&" marks an item still waiting for its translation
        if (typeList.get(position).getAfterText().equals("&&&&&")) {
            if (valueAnimator == null) {
                // Runs 0 to 3 over 800 ms and repeats until cancelled; it is started before its
                // listener is added, and the listener then writes into this holder's first text
                // view on every frame.
                valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(800);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.start();
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        // Example: value 1 picks dotText[1], two dots; value 3 gives 3 % 3 = 0,
                        // one dot.
                        holder.input_translated_language_1.setText(" " + dotText[animatedValue % dotText.length]);
                    }
                });
            }
            holder.progressBar_speech.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the voice area's space while taking no taps for an item that has no
            // translation yet.
            holder.play_source_voice_layout.setVisibility(View.INVISIBLE);
        } else {

            // Set to null so the next pending row builds a fresh animator whose listener points at
            // that row's holder.
            if (valueAnimator!=null){
                valueAnimator.cancel();
                valueAnimator=null;
            }

            // If the language is not found in the horn string, this target language has no
            // speaker, so both images are hidden. The full after-language is searched, not the
            // two-letter prefix cut below.
            if (hornlist.indexOf(typeList.get(position).getAfterLanguage()) == -1) {
                holder.play_source_voice_image_2.setVisibility(View.INVISIBLE);
                holder.play_source_voice_image_1.setVisibility(View.GONE);
            } else {
                // When the voice status is false, image 2 keeps whatever visibility it had, such
                // as the GONE state left by an earlier tap.
                if (typeList.get(position).isVoiceStatus()){
                    if (type==0){
                        holder.play_source_voice_image_2.setVisibility(View.GONE);
                    }else {
                        holder.play_source_voice_image_2.setVisibility(typeList.get(position).isVoiceStatus()?View.VISIBLE:View.INVISIBLE);
                    }
                }

                if (type==0){
                    holder.play_source_voice_image_1.setVisibility(View.GONE);
                }else {
                    holder.play_source_voice_image_1.setVisibility(View.VISIBLE);
                }
            }
            String afterLanguage = typeList.get(position).getAfterLanguage();
            String inputLanguage = typeList.get(position).getInputLanguage();
            // Only the first two letters are compared below; for example a code of "zh-CN" becomes
            // "zh".
            if (afterLanguage.length() > 2) {
                afterLanguage = afterLanguage.substring(0, 2);
            }
            if (inputLanguage.length() > 2) {
                inputLanguage = inputLanguage.substring(0, 2);
            }
            Log.e("zsy",typeList.get(position).getAfterLanguage());
            holder.progressBar_speech.setVisibility(View.GONE);
            holder.input_translated_language_2.setVisibility(View.VISIBLE);
            // Overwrites the text view the dot animation wrote into, now that the translation is
            // in.
            holder.input_translated_language_1.setText(typeList.get(position).getInputText());
            holder.input_translated_language_2.setText(typeList.get(position).getAfterText());
            holder.left_word_dictionary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind, so the text sent is whatever item sits
                    // at that index when the link is tapped.
                    mContext.startActivity(new Intent(mContext, WordLearningActivity.class).putExtra("content", typeList.get(position).getAfterText()));
                }
            });
            // Left rows test the input text for the fixed failure string, while right rows test
            // the after-text. The copy button is shown and wired only for other texts; for the
            // failure text its visibility is left unchanged.
            if (!typeList.get(position).getInputText().equals("语音无法被识别")) {
                holder.copy_button.setVisibility(View.VISIBLE);
                holder.copy_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the translation, not the input, and then shows the two-second
                        // notice.
                        ClipData myClip = ClipData.newPlainText("Label", typeList.get(position).getAfterText());
                        myClipboard.setPrimaryClip(myClip);
                        copydialog();
                    }
                });
            }

            // Recognition failed: the dictionary link and voice area are hidden, and the
            // translation line shows a hint in smaller, recoloured text.
            if (typeList.get(position).getInputText().equals("语音无法被识别")) {
                holder.left_word_dictionary.setVisibility(View.GONE);
                holder.play_source_voice_layout.setVisibility(View.INVISIBLE);
                holder.input_translated_language_2.setText("请确保网络稳定和讲话清晰并继续尝试");
                holder.input_translated_language_2.setTextSize(12);
                // Context.getColor exists only from API 23; on older devices the colour is left as
                // it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.input_translated_language_2.setTextColor(mContext.getColor(R.color.me_fragment_color));
                }


            } else {
                // Size and colour are set in both branches, so a row bound once as a failure and
                // later rebound with a result loses the hint styling.
                holder.input_translated_language_2.setTextSize(14);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.input_translated_language_2.setTextColor(mContext.getColor(R.color.black));
                }

                // | binds tighter than &&, so this reads as (after-language is zh or en) and
                // (input-language is zh or en): "en" to "zh" shows the link, while "ja" to "en"
                // hides it.
                if (afterLanguage.equals("zh") | afterLanguage.equals("en") && inputLanguage.equals("zh") | inputLanguage.equals("en")) {
                    holder.left_word_dictionary.setVisibility(View.VISIBLE);
                } else {
                    holder.left_word_dictionary.setVisibility(View.GONE);
                }
                holder.play_source_voice_layout.setVisibility(View.VISIBLE);
            }
            // On left rows the voice area reacts to taps only when type is non-zero.
            if (type != 0) {
                holder.play_source_voice_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the unplayed marker at once and clears the item's flag so a later
                        // bind leaves it hidden; the listener is told only while attached and set.
                        holder.play_source_voice_image_2.setVisibility(View.GONE);
                        typeList.get(position).setVoiceStatus(false);
                        if (null != recyclerView && null != listener) {
                            listener.onChildClick(recyclerView, v, position, typeList.get(position));
                        }
                    }
                });
            }
        }
    }

    private void bindViewHolderTwo(MainAdapter.ViewHolderRight holder, int position) {
        if (typeList.get(position).getAfterText().equals("&&&&&")) {
            holder.progressBar_speech_right.setVisibility(View.VISIBLE);
            // Unlike the left side, the dictionary link is hidden too, and start() runs on every
            // pending bind, restarting the shared animator from 0 even if another row created it.
            holder.right_voice_layout.setVisibility(View.INVISIBLE);
            holder.right_word_dictionary.setVisibility(View.GONE);
            if (valueAnimator == null) {
                valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(800);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        holder.right_language_text_1.setText(" " + dotText[animatedValue % dotText.length]);
                    }
                });
            }
            valueAnimator.start();
        } else {
            if (valueAnimator != null) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
            String afterLanguage = typeList.get(position).getAfterLanguage();
            if (afterLanguage.length() > 2) {
                afterLanguage = afterLanguage.substring(0, 2);
            }
            String inputLanguage = typeList.get(position).getInputLanguage();
            if (inputLanguage.length() > 2) {
                inputLanguage = inputLanguage.substring(0, 2);
            }

            // Same lookup as the left side, except that image 1 shows for any listed language
            // whatever the type, and image 2 shows only while the voice is unplayed.
            if (hornlist.indexOf(typeList.get(position).getAfterLanguage()) == -1) {
                holder.right_translation_image_1.setVisibility(View.GONE);
                holder.right_translation_image_2.setVisibility(View.GONE);
            } else {
                holder.right_translation_image_1.setVisibility(View.VISIBLE);
                if (typeList.get(position).isVoiceStatus()){
                    holder.right_translation_image_2.setVisibility(View.VISIBLE);
                }
            }
            holder.progressBar_speech_right.setVisibility(View.GONE);
            holder.right_language_text_2.setVisibility(View.VISIBLE);
            holder.right_language_text_1.setText(typeList.get(position).getInputText());
            holder.right_language_text_2.setText(typeList.get(position).getAfterText());
            holder.right_word_dictionary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, WordLearningActivity.class).putExtra("content", typeList.get(position).getAfterText()));
                }
            });
            // The after-text, not the input text, is compared with the failure string here.
            if (!typeList.get(position).getAfterText().equals("语音无法被识别")) {
                holder.copy_button.setVisibility(View.VISIBLE);
                holder.copy_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("Label", typeList.get(position).getAfterText());
                        myClipboard.setPrimaryClip(myClip);
                        copydialog();
                    }
                });
            }
            if (typeList.get(position).getAfterText().equals("语音无法被识别")) {
                holder.right_word_dictionary.setVisibility(View.GONE);
                holder.right_voice_layout.setVisibility(View.INVISIBLE);
                holder.right_language_text_2.setText("请确保网络稳定和讲话清晰并继续尝试");
                holder.right_language_text_2.setTextSize(12);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.right_language_text_2.setTextColor(mContext.getColor(R.color.me_fragment_color));
                }
            } else {
                holder.right_language_text_2.setTextSize(14);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.right_language_text_2.setTextColor(mContext.getColor(R.color.black));
                }
                // The same rule as on the left: both languages, cut to two letters, must be en or
                // zh for the dictionary link to show.
                if (afterLanguage.equals("en") || afterLanguage.equals("zh")) {
                    if (inputLanguage.equals("en") || inputLanguage.equals("zh")) {
                        holder.right_word_dictionary.setVisibility(View.VISIBLE);
                    } else {
                        holder.right_word_dictionary.setVisibility(View.GONE);
                    }
                } else {
                    holder.right_word_dictionary.setVisibility(View.GONE);
                }

                holder.right_voice_layout.setVisibility(View.VISIBLE);
            }
            // Wired on every finished right row whatever the type; the flag is cleared before the
            // image is hidden, the reverse of the left side.
            holder.right_voice_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeList.get(position).setVoiceStatus(false);
                    // INVISIBLE keeps the image's space, where the left side uses GONE.
                    holder.right_translation_image_2.setVisibility(View.INVISIBLE);
                    if (null != recyclerView && null != listener) {
                        listener.onChildClick(recyclerView, v, position, typeList.get(position));
                    }
                }
            });
        }
    }

    public void copydialog() {
        Dialog dialog;
        // Shown at the top of the screen across the full width, with height fitted to its content.
        dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.setContentView(View.inflate(mContext, R.layout.copy_prompt_window, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // A new Timer is made for each copy; after 2000 ms its task dismisses the dialog and
        // cancels the Timer so its thread ends.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 2000);

    }

    /**
     * Holds the left layout's views; bindViewHolderOne and its listeners read these fields
     * directly.
     */
    class ViewHolderLeft extends RecyclerView.ViewHolder {
        private ImageView play_source_voice_image_2;
        private LinearLayout copy_button;
        private TextView input_translated_language_1;
        private TextView left_word_dictionary;
        private TextView input_translated_language_2;
        private RelativeLayout play_source_voice_layout;
        private ProgressBar progressBar_speech;
        private ImageView play_source_voice_image_1;

        public ViewHolderLeft(View parent) {
            super(parent);
            copy_button = parent.findViewById(R.id.copy_button);
            input_translated_language_1 = parent.findViewById(R.id.input_translated_language_1);
            input_translated_language_2 = parent.findViewById(R.id.input_translated_language_2);
            play_source_voice_layout = parent.findViewById(R.id.play_source_voice_layout);
            play_source_voice_image_2 = parent.findViewById(R.id.play_source_voice_image_2);
            progressBar_speech = parent.findViewById(R.id.progressBar_speech);
            left_word_dictionary = parent.findViewById(R.id.left_word_dictionary);
            play_source_voice_image_1 = parent.findViewById(R.id.play_source_voice_image_1);
        }
    }

    /**
     * Does the same for the right layout; here the copy button is a RelativeLayout, where the left
     * one is a LinearLayout.
     */
    class ViewHolderRight extends RecyclerView.ViewHolder {
        private ImageView right_translation_image_1;
        private RelativeLayout copy_button;
        private TextView right_language_text_1;
        private ImageView right_translation_image_2;
        private RelativeLayout right_voice_layout_pro;
        private TextView right_word_dictionary;
        private TextView right_language_text_2;
        private RelativeLayout right_voice_layout;
        private ProgressBar progressBar_speech_right;

        public ViewHolderRight(View parent) {
            super(parent);
            right_translation_image_1 = parent.findViewById(R.id.right_translation_image_1);
            copy_button = parent.findViewById(R.id.copy_button);
            right_language_text_1 = parent.findViewById(R.id.right_language_text_1);
            right_language_text_2 = parent.findViewById(R.id.right_language_text_2);
            right_voice_layout = parent.findViewById(R.id.right_voice_layout);
            right_translation_image_2 = parent.findViewById(R.id.right_translation_image_2);
            progressBar_speech_right = parent.findViewById(R.id.progressBar_speech_right);
            right_voice_layout_pro = parent.findViewById(R.id.right_voice_layout_pro);
            right_word_dictionary = parent.findViewById(R.id.right_word_dictionary);
        }
    }


    /**
     * Receives the tapped voice area, its bound position and the item, after the item's voice
     * status has been set to false.
     */
    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, RealTimeBean item);
    }
}
