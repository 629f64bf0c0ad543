// Stand-in for the ad service, which can't be had: it hands out the ad items kept in ads.json beside it
// (each an id and a sponsor with its id and name), read from the class path on every request.
package adservice;

import com.fenvilor.ads.AdItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AdService {
    private static final AdService INSTANCE = new AdService();

    public static AdService getInstance() {
        return INSTANCE;
    }

    /** The ads to show now, in the file's order; none when the file holds none. */
    public List<AdItem> getAds() {
        List<AdItem> ads = new ArrayList<>();
        try (InputStream in = AdService.class.getResourceAsStream("ads.json")) {
            JSONArray items = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i), sponsor = item.getJSONObject("sponsor");
                ads.add(new AdItem(item.getString("id"), new AdItem.Sponsor(sponsor.getString("id"), sponsor.getString("name"))));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("adservice: can't read ads.json", e);
        }
        return ads;
    }
}
