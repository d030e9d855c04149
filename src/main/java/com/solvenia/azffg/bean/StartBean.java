/*
 * Holds the startup data returned for the home screen: an application id, a popup flag, payment
 * ids, an advert flag, a maximum count, and a data dictionary of settings. The dictionary carries
 * text settings and links, a payment section of titles, description, button text and a list of
 * strings, and a list of notes with icon, name, title, content and label. Only the nested classes
 * implement Serializable, so a dictionary, pay section or note can go through Java serialization
 * on its own while StartBean itself cannot. Every class only stores and returns values, with no
 * checks.
 */
package com.solvenia.azffg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 *         数据字典
 */
public class StartBean {

    private String applicationId;
    private DataDictionaryBean dataDictionary;
    private boolean popPage;
    /**
     * If never set it reads as 0, unlike iosPaymentId, which stays null.
     */
    private int paymendId;
    /**
     * Typed as Object, so whatever value is set comes back untyped and callers must check or cast
     * it.
     */
    private Object iosPaymentId;
    /**
     * The accessors drop the is prefix of the field: they are isAdvert() and setAdvert(boolean).
     */
    private boolean isAdvert;
    /**
     * No range is enforced here; it reads 0 until setMaxSiTimes is called.
     */
    private int maxSiTimes;

    public void setMaxSiTimes(int maxSiTimes) {
        this.maxSiTimes = maxSiTimes;
    }

    public int getMaxSiTimes() {
        return maxSiTimes;
    }

    public boolean isAdvert() {
        return isAdvert;
    }

    public void setAdvert(boolean advert) {
        isAdvert = advert;
    }

    /**
     * Covers only the first five fields; isAdvert and maxSiTimes do not appear in the output.
     */
    @Override
    public String toString() {
        return "StartBean{" +
                "applicationId='" + applicationId + '\'' +
                ", dataDictionary=" + dataDictionary +
                ", popPage=" + popPage +
                ", paymendId=" + paymendId +
                ", iosPaymentId=" + iosPaymentId +
                '}';
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public DataDictionaryBean getDataDictionary() {
        return dataDictionary;
    }

    /**
     * Replaces the whole dictionary; the outer toString then prints it through
     * DataDictionaryBean.toString.
     */
    public void setDataDictionary(DataDictionaryBean dataDictionary) {
        this.dataDictionary = dataDictionary;
    }

    public boolean isPopPage() {
        return popPage;
    }

    public void setPopPage(boolean popPage) {
        this.popPage = popPage;
    }

    public int getPaymendId() {
        return paymendId;
    }

    public void setPaymendId(int paymendId) {
        this.paymendId = paymendId;
    }

    /**
     * Returns exactly what was set, which may be any type or null.
     */
    public Object getIosPaymentId() {
        return iosPaymentId;
    }

    public void setIosPaymentId(Object iosPaymentId) {
        this.iosPaymentId = iosPaymentId;
    }

    /**
     * Nested settings holder; every value except the pay section and the note list is kept as a
     * plain string.
     */
    public static class DataDictionaryBean implements Serializable {

        private String ssfy;
        private String srfy;
        private String downloadUrl;
        private String rurl;    // android版本地址
        private String pzfy;
        private PayBean pay;
        private String useHelp;
        private String userAgree;
        private String paymentAgree;    // 支付协议
        private String unlockurl;   // 解锁地址
        private String privateAgree;    // 隐私政策
        /**
         * Held as text, so any caller that needs a number has to parse it and handle a null or
         * non-numeric value.
         */
        private String discern_autotime;    // 自动识别时长
        private String lyzwz;
        /**
         * Stored as given; nothing here checks that it is a well-formed address.
         */
        private String appDomainUrl;    // 接口地址
        private String speech;
        private List<Note> note;
        private String tscy;

        /**
         * Prints every field except tscy; pay and note appear through their own toString methods,
         * so a note list shows as [EvaluateData{...}, ...].
         */
        @Override
        public String toString() {
            return "DataDictionaryBean{" +
                    "ssfy='" + ssfy + '\'' +
                    ", srfy='" + srfy + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", rurl='" + rurl + '\'' +
                    ", pzfy='" + pzfy + '\'' +
                    ", pay=" + pay +
                    ", useHelp='" + useHelp + '\'' +
                    ", userAgree='" + userAgree + '\'' +
                    ", paymentAgree='" + paymentAgree + '\'' +
                    ", unlockurl='" + unlockurl + '\'' +
                    ", privateAgree='" + privateAgree + '\'' +
                    ", discern_autotime='" + discern_autotime + '\'' +
                    ", lyzwz='" + lyzwz + '\'' +
                    ", appDomainUrl='" + appDomainUrl + '\'' +
                    ", speech='" + speech + '\'' +
                    ", note=" + note +
                    '}';
        }

        /**
         * Returns the stored list itself, or null when none was set.
         */
        public List<Note> getNote() {
            return note;
        }

        /**
         * Stores the given list itself, so later changes to it show through getNote and toString.
         */
        public void setNote(List<Note> note) {
            this.note = note;
        }

        public String getSpeech() {
            return speech;
        }

        public void setSpeech(String speech) {
            this.speech = speech;
        }

        /**
         * Getters in this class return the stored values as they are, null for any field that was
         * never set.
         */
        public String getSsfy() {
            return ssfy;
        }

        public void setTscy(String tscy) {
            this.tscy = tscy;
        }

        public String getTscy() {
            return tscy;
        }

        public void setSsfy(String ssfy) {
            this.ssfy = ssfy;
        }

        public String getSrfy() {
            return srfy;
        }

        public void setSrfy(String srfy) {
            this.srfy = srfy;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getRurl() {
            return rurl;
        }

        public void setRurl(String rurl) {
            this.rurl = rurl;
        }

        public String getPzfy() {
            return pzfy;
        }

        public void setPzfy(String pzfy) {
            this.pzfy = pzfy;
        }

        /**
         * Null until a pay section is set; callers that read its titles need to check first.
         */
        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public String getUseHelp() {
            return useHelp;
        }

        public void setUseHelp(String useHelp) {
            this.useHelp = useHelp;
        }

        public String getUserAgree() {
            return userAgree;
        }

        public void setUserAgree(String userAgree) {
            this.userAgree = userAgree;
        }

        public String getPaymentAgree() {
            return paymentAgree;
        }

        public void setPaymentAgree(String paymentAgree) {
            this.paymentAgree = paymentAgree;
        }

        public String getUnlockurl() {
            return unlockurl;
        }

        public void setUnlockurl(String unlockurl) {
            this.unlockurl = unlockurl;
        }

        public String getPrivateAgree() {
            return privateAgree;
        }

        public void setPrivateAgree(String privateAgree) {
            this.privateAgree = privateAgree;
        }

        public String getDiscern_autotime() {
            return discern_autotime;
        }

        public void setDiscern_autotime(String discern_autotime) {
            this.discern_autotime = discern_autotime;
        }

        public String getLyzwz() {
            return lyzwz;
        }

        public void setLyzwz(String lyzwz) {
            this.lyzwz = lyzwz;
        }

        public String getAppDomainUrl() {
            return appDomainUrl;
        }

        public void setAppDomainUrl(String appDomainUrl) {
            this.appDomainUrl = appDomainUrl;
        }


        /**
         * Payment section of the dictionary: three titles, a description, a detail text, button
         * text and a list of strings.
         */
        public static class PayBean implements Serializable {

            private String payDesc;
            private String payButton;
            private String payTitle3;
            private String payDetail;
            private String payTitle;
            private String payTitle2;
            /**
             * Kept as the list that was set, in its own order and without copying.
             */
            private List<String> payList;

            /**
             * Prints all seven fields, including the list through its own toString.
             */
            @Override
            public String toString() {
                return "PayBean{" +
                        "payDesc='" + payDesc + '\'' +
                        ", payButton='" + payButton + '\'' +
                        ", payTitle3='" + payTitle3 + '\'' +
                        ", payDetail='" + payDetail + '\'' +
                        ", payTitle='" + payTitle + '\'' +
                        ", payTitle2='" + payTitle2 + '\'' +
                        ", payList=" + payList +
                        '}';
            }

            public String getPayDesc() {
                return payDesc;
            }

            public void setPayDesc(String payDesc) {
                this.payDesc = payDesc;
            }

            public String getPayButton() {
                return payButton;
            }

            public void setPayButton(String payButton) {
                this.payButton = payButton;
            }

            public String getPayTitle3() {
                return payTitle3;
            }

            public void setPayTitle3(String payTitle3) {
                this.payTitle3 = payTitle3;
            }

            public String getPayDetail() {
                return payDetail;
            }

            public void setPayDetail(String payDetail) {
                this.payDetail = payDetail;
            }

            public String getPayTitle() {
                return payTitle;
            }

            public void setPayTitle(String payTitle) {
                this.payTitle = payTitle;
            }

            public String getPayTitle2() {
                return payTitle2;
            }

            public void setPayTitle2(String payTitle2) {
                this.payTitle2 = payTitle2;
            }

            public List<String> getPayList() {
                return payList;
            }

            /**
             * Stores the given list itself rather than a copy.
             */
            public void setPayList(List<String> payList) {
                this.payList = payList;
            }


        }

        /**
         * One note in the dictionary's list: an icon, a user name, a title, content and a label,
         * all as strings.
         */
        public static class Note  implements Serializable{

            private String icon;
            private String uname;
            private String title;
            private String content;
            /**
             * The field and its accessors keep the spelling lable, getLable and setLable.
             */
            private String lable;

            /**
             * The output is labeled EvaluateData rather than Note, so log searches must use that
             * name.
             */
            @Override
            public String toString() {
                return "EvaluateData{" +
                        "icon='" + icon + '\'' +
                        ", uname='" + uname + '\'' +
                        ", title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", lable='" + lable + '\'' +
                        '}';
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }
        }
    }
}
