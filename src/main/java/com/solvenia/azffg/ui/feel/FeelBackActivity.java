/*
 * Feedback screen: the user types text and submits it to the server, and a successful reply closes
 * the screen. The submit click builds the request directly in the activity without a view model.
 * It runs the request on the io scheduler and handles the reply on the main thread.
 */
package com.solvenia.azffg.ui.feel;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeelBackActivity extends AppCompatActivity {
    private EditText editText;
    private TextView tv_submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feel_back);
        initView();
    }

    private void initView() {
        // The back image simply finishes the activity and does not ask about unsent text.
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeelBackActivity.this.finish();
            }
        });
        editText=findViewById(R.id.edit);
        tv_submit=findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored user id fills both of the first two arguments. The device identifier
                // is "az123" followed by the Android ID. The text is sent exactly as typed, even
                // when it is empty.
                RetrofitClient.getInstance().create(APIService.class).feel(SPUtils.getInstance().getString("userid"),SPUtils.getInstance().getString("userid"),"az123"+DeviceUtils.getAndroidID(),editText.getText().toString()).subscribeOn(Schedulers.io()).
                        compose(RxUtils.exceptionTransformer()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<ResultDataBean<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResultDataBean<Object> result) {
                                // On "200" the screen closes and the server message is toasted.
                                // The toast uses the activity as context, and the Toast is still
                                // shown after finish is called.
                                if (result.getCode().equals("200")){
                                    FeelBackActivity.this.finish();
                                    Toast.makeText(FeelBackActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Non-200 codes give no feedback; a failure shows its message. The
                            // screen stays open and the text is kept.
                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(FeelBackActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }
}
