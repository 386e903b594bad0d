/*
 * Wraps one named private SharedPreferences file, stores every value as a string and commits each
 * write synchronously.
 */
package com.velberix.yixiou.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import zuo.biao.library.util.StringUtil;

public class SharedPreferenceHelper {
    private Context act;
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    private String name;

    @SuppressLint("CommitPrefEdits")
    @SuppressWarnings("unused")
    public SharedPreferenceHelper(Context context, String spName) {
        act = context;
        name = spName;
        // A null context leaves sp and et null: getValue then returns an empty string, but every
        // write or delete throws NullPointerException.
        if (act != null) {
            sp = act.getSharedPreferences(name, Context.MODE_PRIVATE);
            et = sp.edit();
        }

    }

    public void putValue(String key, String value) {
        // Writes with an empty key are skipped silently.
        if (StringUtil.isNotEmpty(key, true)) {
            et.putString(key, value);
            et.commit();
        }
    }

    public void putValue(String key, int value) {
        if (StringUtil.isNotEmpty(key, true)) {
            // Numbers are stored as text, e.g. 42 becomes "42", so readers must parse the string
            // that getValue returns.
            et.putString(key, String.valueOf(value));
            et.commit();
        }
    }

    public void putValue(String key, float value) {
        if (StringUtil.isNotEmpty(key, true)) {
            et.putString(key, String.valueOf(value));
            et.commit();
        }
    }


    public String getValue(String key) {
        if (sp != null) {
            // A missing key yields an empty string, the same as a helper built without a context.
            return sp.getString(key, "");
        } else {
            return "";
        }
    }


    public void delValue(String key) {
        // Unlike the put methods, this does not check the key for emptiness.
        et.remove(key);
        et.commit();
    }

    public void clearshared() {
        et.clear();
        et.commit();
    }
}
