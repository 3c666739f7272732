/*
 * Parses a raw server reply string and records whether it failed and why. bindResponseData must
 * run first: it stores the context and text, flags empty or non-object text as an error, and hands
 * a JSON object carrying resultCode to bindStatusCode. That method parses the code, looks up a
 * localized message through getRequestDesc, and flags every code other than 1001 as an error.
 * Callers then read the flag, code and message through getters, or re-parse the stored text with
 * getJsonResult or getJSONArray.
 */
package com.dormelin.weeye.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;

import org.json.JSONException;

public class ResponseData {

    /**
     * HTTP-level status; binding never sets it, only setStatusCode does.
     */
    protected int mStatusCode;
    /**
     * Starts at 0 and stays 0 when the reply has no resultCode key or its value fails to parse as
     * an integer.
     */
    protected int mResultCode=0;
    protected String mResultStatus;
    /**
     * Set true for empty text, text not starting with '{', an exception while parsing, or any
     * resultCode other than 1001; binding never resets it to false, so a reused instance keeps an
     * earlier true.
     */
    protected boolean mIsErrorCaught;
    /**
     * Filled only by getRequestDesc or setErrorMessage; stays null for codes missing from its
     * switch.
     */
    protected String mErrorMessage;
    protected String mResult;
    private Context mContext;
    /**
     * Must run before getErrorMessage, since that reads mContext. Example: "
     * {"resultCode":"1004"}" is trimmed and parsed, leaving code 1004, the net_status_1004 text
     * and the error flag set.
     */
    public void bindResponseData(Context context,String result){
        mContext=context;
        mResult=result;
        // Empty or null text returns here with the context and text already stored, so the getters
        // still work and the code stays 0.
        if(TextUtils.isEmpty(mResult)){
            mIsErrorCaught=true;
            return;
        }

        try{
            // Leading whitespace is removed only for this check and parse; mResult keeps the
            // untrimmed text that getJsonResult later parses.
            String trimmed=mResult.trim();
            if(trimmed.startsWith("{")){
                BaseJSONObject baseJSONObject=new BaseJSONObject(trimmed);
                // A JSON object without resultCode is not treated as an error: the flag stays
                // false and the code stays 0.
                if (baseJSONObject.has("resultCode")){
                    bindStatusCode(baseJSONObject);
                }
            }else{
                // Anything else, including a top-level array such as "[1,2]", counts as an error
                // here even though getJSONArray can still parse it.
                mIsErrorCaught=true;
            }
        }catch(Exception e){
            mIsErrorCaught=true;
            Log.e("ResponseData","bind response data hanppen exception e = " + e);
        }
    }



    /**
     * Derives code, message and error flag from an object already known to contain resultCode.
     */
    private void bindStatusCode(BaseJSONObject jsonResult){
        try {
            //status code
            mResultCode=Integer.valueOf(jsonResult.optString("resultCode","1001"));
            // Called for its side effect of setting mErrorMessage; 1001 is not in the switch, so a
            // success leaves the message as it was.
            getRequestDesc(mResultCode);
            // Only 1001 counts as success; for example 1004 and an unlisted code such as 2000 both
            // set the error flag, the latter with no specific message.
            if (mResultCode!=1001){
                mIsErrorCaught=true;
                getErrorMessageByStatusCode(mResultCode);
            }

        }catch (Exception e){
            Log.e("ResponseData","bind response data hanppen exception e = " + e);
        }
    }

    /**
     * Maps known result codes to their localized string resource, storing the text in
     * mErrorMessage and returning it.
     */
    private String getRequestDesc(int code){
        // Without a context no string can be resolved, so the message is left untouched and null
        // is returned.
        if (mContext==null){
            return null;
        }
        switch (code){
            case 1039:
                mErrorMessage=mContext.getString(R.string.net_status_1039);
                break;
            case 1040:
                mErrorMessage=mContext.getString(R.string.net_status_1040);
                break;
            case 1048:
                mErrorMessage=mContext.getString(R.string.net_status_1048);
                break;
            case 1052:
                mErrorMessage=mContext.getString(R.string.net_status_1052);
                break;
            case 1050:
                mErrorMessage=mContext.getString(R.string.net_status_1050);
                break;
            case 1021:
                mErrorMessage=mContext.getString(R.string.net_status_1021);
                break;
            case 1022:
                mErrorMessage=mContext.getString(R.string.net_status_1022);
                break;
            case 1004:
                mErrorMessage=mContext.getString(R.string.net_status_1004);
                break;
            case 1008:
                mErrorMessage=mContext.getString(R.string.net_status_1008);
                break;
            case 1018:
                mErrorMessage=mContext.getString(R.string.net_status_1018);
                break;
            case 1006:
                mErrorMessage=mContext.getString(R.string.net_status_1006);
                break;
            case 1002:
                mErrorMessage=mContext.getString(R.string.net_status_1002);
                break;
            case 1003:
                mErrorMessage=mContext.getString(R.string.net_status_1003);
                break;
            case 1005:
                mErrorMessage=mContext.getString(R.string.net_status_1005);
                break;
            case 1007:
                mErrorMessage=mContext.getString(R.string.net_status_1007);
                break;
            case 1009:
                mErrorMessage=mContext.getString(R.string.net_status_1009);
                break;
            case 1010:
                mErrorMessage=mContext.getString(R.string.net_status_1010);
                break;
            case 1057:
                mErrorMessage=mContext.getString(R.string.net_status_1057);
                break;
            case 1011:
                mErrorMessage=mContext.getString(R.string.net_status_1011);
                break;
            case 1012:
                mErrorMessage=mContext.getString(R.string.net_status_1012);
                break;
            case 1035:
                mErrorMessage=mContext.getString(R.string.net_status_1035);
                break;
            case 1013:
                mErrorMessage=mContext.getString(R.string.net_status_1013);
                break;
            case 1024:
                mErrorMessage=mContext.getString(R.string.net_status_1024);
                break;
            case 1027:
                mErrorMessage=mContext.getString(R.string.net_status_1027);
                break;
            case 1020:
                mErrorMessage=mContext.getString(R.string.net_status_1020);
                break;
            case 1025:
                mErrorMessage=mContext.getString(R.string.net_status_1025);
                break;
            case 1019:
                mErrorMessage=mContext.getString(R.string.net_status_1019);
                break;
            case 1023:
                mErrorMessage=mContext.getString(R.string.net_status_1023);
                break;
            case 1029:
                mErrorMessage=mContext.getString(R.string.net_status_1029);
                break;
            case 1036:
                mErrorMessage=mContext.getString(R.string.net_status_1036);
                break;
            case 1033:
                mErrorMessage=mContext.getString(R.string.net_status_1033);
                break;
            case 1014:
                mErrorMessage=mContext.getString(R.string.net_status_1014);
                break;
            case 1037:
                mErrorMessage=mContext.getString(R.string.net_status_1037);
                break;
            case 1028:
                mErrorMessage=mContext.getString(R.string.net_status_1028);
                break;
            case 1051:
                mErrorMessage=mContext.getString(R.string.net_status_1051);
                break;
            case 1015:
                mErrorMessage=mContext.getString(R.string.net_status_1015);
                break;
            case 1030:
                mErrorMessage=mContext.getString(R.string.net_status_1030);
                break;
            case 1031:
                mErrorMessage=mContext.getString(R.string.net_status_1031);
                break;
            case 1032:
                mErrorMessage=mContext.getString(R.string.net_status_1032);
                break;
            case 1017:
                mErrorMessage=mContext.getString(R.string.net_status_1017);
                break;
            case 1026:
                mErrorMessage=mContext.getString(R.string.net_status_1026);
                break;
            case 1016:
                mErrorMessage=mContext.getString(R.string.net_status_1016);
                break;
            // Unlisted codes keep whatever message was stored before, so getErrorMessage falls
            // back to the generic text if none was set.
            default:
                break;
        }
        return mErrorMessage;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int mStatusCode) {
        this.mStatusCode = mStatusCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
    }

    public String getResultStatus() {
        return mResultStatus;
    }

    public void setResultStatus(String mResultStatus) {
        this.mResultStatus = mResultStatus;
    }

    public boolean isErrorCaught() {
        return mIsErrorCaught;
    }

    public void setErrorCaught(boolean mIsErrorCaught) {
        this.mIsErrorCaught = mIsErrorCaught;
    }

    /**
     * Falls back to the generic server-unavailable string when no specific message exists; needs
     * bindResponseData to have stored a non-null context first.
     */
    public String getErrorMessage() {
        if (TextUtils.isEmpty(mErrorMessage)) {
            return mContext.getString(R.string.network_servet_unavailable);
        }
        return mErrorMessage;
    }

    public void setErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String mResult) {
        this.mResult = mResult;
    }

    protected String getStatusCodeErrorText(Context context) {
        return mContext.getString(R.string.getfailedstr);
    }

    private String getErrorMessageByStatusCode(int statusCode){
        return "";
    }
    /**
     * Parses the stored text afresh on each call, returning null when it is empty or the
     * constructor throws JSONException; the exception is printed, not rethrown.
     */
    public BaseJSONObject getJsonResult(){
        if(!TextUtils.isEmpty(mResult)){
            try {
                return new BaseJSONObject(mResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;

    }
    /**
     * Same pattern for a top-level array, which makes it the way to read replies that
     * bindResponseData flagged as errors for not starting with '{'.
     */
    public BaseJSONArray getJSONArray(){
        if(!TextUtils.isEmpty(mResult)){
            try {
                return new BaseJSONArray(mResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;

    }


}
