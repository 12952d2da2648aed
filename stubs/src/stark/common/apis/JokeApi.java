// Stand-in for the stark library's joke service: answers from the jokes data file
// stubs/res/raw/jokes.json instead of a server.
// Categories, numbered from 1 in this order: 1 Animals, 2 Food, 3 School, 4 Work, 5 Science.
package stark.common.apis;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.api.R;
import stark.common.apis.base.JokeBean;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.RxUtil;

public class JokeApi {

    /**
     * Reads the newest (first) {@code count} jokes of category {@code type} (1-based) in the
     * background and answers on the main thread, unless the owner is destroyed by then. An
     * unknown category or an unreadable file answers false with a message.
     */
    public void getNewestJoke(LifecycleOwner owner, int type, int count,
                              ResultCallback<List<JokeBean>> callback) {
        Context context = owner instanceof Context ? (Context) owner : Utils.getApp();
        RxUtil.create(new RxUtil.Callback<Answer>() {
            @Override
            public void doBackground(ObservableEmitter<Answer> emitter) {
                emitter.onNext(load(context, type, count));
            }

            @Override
            public void accept(Answer answer) {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                callback.onResult(answer.jokes != null, answer.msg, answer.jokes);
            }
        });
    }

    private static Answer load(Context context, int type, int count) {
        List<Category> categories;
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.jokes), StandardCharsets.UTF_8)) {
            categories = new Gson().fromJson(reader, new TypeToken<List<Category>>() {}.getType());
        } catch (Exception e) {
            return new Answer("Jokes could not be loaded", null);
        }
        if (type < 1 || type > categories.size()) {
            return new Answer("Unknown joke category: " + type, null);
        }
        List<JokeBean> jokes = categories.get(type - 1).jokes;
        int n = Math.max(0, Math.min(count, jokes.size()));
        return new Answer("", new ArrayList<>(jokes.subList(0, n)));
    }

    /** A category of the data file; its "name" only labels the file. */
    private static class Category {
        List<JokeBean> jokes;
    }

    private static class Answer {
        final String msg;
        final List<JokeBean> jokes;

        Answer(String msg, List<JokeBean> jokes) {
            this.msg = msg;
            this.jokes = jokes;
        }
    }
}
