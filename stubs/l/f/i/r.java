// Stand-in for RxHttp's form request: sends it on an IO thread and parses the JSON body with Gson.
package l.f.i;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import l.e_2;
import law.check.kten.entity.ApiConfig;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class r extends p {
    r(String path) {
        super(path);
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(body(), type)).subscribeOn(Schedulers.io());
    }

    private String body() throws IOException {
        String url = HttpUrl.get(System.getProperty("api.baseUrl", ApiConfig.baseUrl)).resolve(path).toString();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            form.add(f.getKey(), String.valueOf(f.getValue()));
        }
        if (debug) {
            Log.d("RxHttp", "POST " + url + " " + fields);
        }
        try (Response res = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            String text = res.body().string();
            if (debug) {
                Log.d("RxHttp", res.code() + " " + text);
            }
            if (!res.isSuccessful()) {
                throw new IOException("HTTP " + res.code() + " " + url);
            }
            e_2.write(url, fields, text);
            return text;
        } catch (IOException e) {
            String cached = e_2.read(url, fields);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
