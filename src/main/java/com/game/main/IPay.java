/*
 * Base of a pay channel. Subclasses supply init, purchase, exit and pay codes, while parse fills
 * per-action price and name maps from the pay.json table. parse must run before getPrice or
 * getPayName, or they find nothing.
 */
package com.game.main;

import android.content.Context;

import com.play.util.MyJsonUtil;
import com.util.AppUtil;
import com.zl.properties.ICall;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class IPay {
    Map<Integer, Integer> prices = new HashMap<Integer, Integer>();
    Map<Integer, String> names = new HashMap<Integer, String>();

    public abstract void init();

    public abstract void action(int type, ICall call);

    public abstract void exit(ExitListener eListener);

    public abstract int getPayType();

    public abstract String getPayCode(int action);

    public void onResume() {
    }

    public void onPause() {
    }

    public void parse(Context context) {
        try {
            JSONArray jsonArray = new JSONArray(AppUtil.getData(context, ""));
            // Through the opt readers, a missing price becomes 0 and a missing name an empty
            // string. A repeated action_id overwrites the earlier entry.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                int action = MyJsonUtil.toInt(json, "action_id");
                prices.put(action, MyJsonUtil.toInt(json, "price"));
                names.put(action, MyJsonUtil.toVString(json, "pay_name"));
            }
        } catch (JSONException e) {
            // Entries put before the failing element stay in the maps.
            e.printStackTrace();
        }
    }

    /**
     * An action absent from the table is priced 0, while getPayName gives null for it.
     */
    public int getPrice(int action) {
        return prices.getOrDefault(action, 0);
    }

    public String getPayName(int action) {
        return names.get(action);
    }
}
