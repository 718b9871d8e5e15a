/*
 * Holds the fields of a server reply, filled from a JSONObject by whichever parse method the
 * caller picks. Each parse method reads its own keys into the shared public fields. A missing or
 * JSON-null key becomes an empty string. The one exception is code in parseLoginJson, which
 * becomes "0". Fields a method does not read keep their earlier values, so reusing one instance
 * across different parse methods mixes the results.
 */
package com.garvifen.gamebox.domain;

import android.content.Context;

import com.garvifen.gamebox.myinterface.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode implements JsonParseInterface{
    public String code;
    public String msg;
    public String orderid;
    public String username;
    public String password;
    public String nickname;
    public String uid;
    public String url;
    public String data;
    @Override
    public void parseJson(JSONObject jsonObject) {

    }

    public void regJson(JSONObject jsonObject) {
        try {

            // Keys z, b, c and d fill code, username, password and msg; if a lookup throws, the
            // stack trace is printed and the remaining assignments are skipped.
            code = jsonObject.isNull("z") ? "" : jsonObject.getString("z");
            username = jsonObject.isNull("b") ? "" : jsonObject.getString("b");
            password = jsonObject.isNull("c") ? "" : jsonObject.getString("c");
            msg = jsonObject.isNull("d") ? "" : jsonObject.getString("d");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseTTBJson(JSONObject jsonObject) {
        try {
            // Here b is read as orderid and c as msg, unlike regJson where the same keys are
            // username and password.
            orderid = jsonObject.isNull("b") ? "" : jsonObject.getString("b");
            msg = jsonObject.isNull("c") ? "" : jsonObject.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseWXJson(JSONObject jsonObject) {
        try {
            // This reply uses the full key names code, data and msg rather than single letters.
            code = jsonObject.isNull("code") ? "" : jsonObject.getString("code");
            data = jsonObject.isNull("data") ? "" : jsonObject.getString("data");
            msg = jsonObject.isNull("msg") ? "" : jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseAlipayJson(JSONObject jsonObject) {
        try {
            // Differs from parseGetMallJson only in the key for code: z here, a there.
            code = jsonObject.isNull("z") ? "" : jsonObject.getString("z");
            msg = jsonObject.isNull("b") ? "" : jsonObject.getString("b");
            data = jsonObject.isNull("c") ? "" : jsonObject.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void parseGetMallJson(JSONObject jsonObject) {
        try {
            code = jsonObject.isNull("a") ? "" : jsonObject.getString("a");
            msg = jsonObject.isNull("b") ? "" : jsonObject.getString("b");
            data = jsonObject.isNull("c") ? "" : jsonObject.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void parseOrderidJson(JSONObject jsonObject) {
        try {
            // Only msg is read, from key b; every other field keeps its previous value.
            msg = jsonObject.isNull("b") ? "" : jsonObject.getString("b");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void parseLoginJson(JSONObject jsonObject) {
        try {
            // A missing z defaults to "0" here, while every other parse method defaults to "".
            code = jsonObject.isNull("z") ? "0" : jsonObject.getString("z");
            username = jsonObject.isNull("b") ? "" : jsonObject.getString("b");
            password = jsonObject.isNull("c") ? "" : jsonObject.getString("c");
            msg = jsonObject.isNull("x") ? "" : jsonObject.getString("x");
            // uid is read under the literal key uid, and nickname under r.
            uid = jsonObject.isNull("uid") ? "" : jsonObject.getString("uid");
            nickname = jsonObject.isNull("r") ? "" : jsonObject.getString("r");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public JSONObject buildJson(Context mContext) {
        return null;
    }

    @Override
    public String getShotName() {
        return null;
    }
}
