/** Stand-in for the MVVM library's plain view model with its UI message event. */
package com.wzq.mvvmsmart.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wzq.mvvmsmart.event.Message;

public class BaseViewModel extends ViewModel {
    private final UIChangeLiveData defUI = new UIChangeLiveData();

    public UIChangeLiveData getDefUI() {
        return defUI;
    }

    public static class UIChangeLiveData {
        private final MutableLiveData<Message> msgEvent = new MutableLiveData<>();

        public MutableLiveData<Message> getMsgEvent() {
            return msgEvent;
        }
    }
}
