package com.obvolia.guesssong.util;

import androidx.annotation.NonNull;

import com.vector.update_app.a_2;

import java.util.Map;

/**
 * 应用更新<br/>
 */

public class UpdateHttpClient implements a_2 {

    @Override
    public void a(@NonNull String url, @NonNull Map<String, String> map, @NonNull a_2.a_3 callback) {
        // Builds a request from url and map, then hands the result to UpdateCheckCallback.
        c.f.a.a.a.a_2 getBuilder = (c.f.a.a.a.a_2) c.f.a.a.e_2.a();
        getBuilder.a(url);
        getBuilder.a(map);
        getBuilder.a().b(new UpdateCheckCallback( this, callback));
    }

    @Override
    public void b(@NonNull String url, @NonNull Map<String, String> map, @NonNull a_2.a_3 callback) {
        // Uses the other builder type with the same url and map, then reports through
        // UpdateCheckCallbackAlt.
        c.f.a.a.a.f_2 postBuilder = (c.f.a.a.a.f_2) c.f.a.a.e_2.f();
        postBuilder.a(url);
        postBuilder.a(map);
        postBuilder.a().b(new UpdateCheckCallbackAlt( this, callback));
    }

    @Override
    public void a(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull a_2.b_2 fileCallback) {
        // The file download sends no parameters. The file goes to path/fileName through
        // UpdateFileCallback.
        c.f.a.a.a.a_2 getBuilder = (c.f.a.a.a.a_2) c.f.a.a.e_2.a();
        getBuilder.a(url);
        getBuilder.a().b(new UpdateFileCallback( this, path, fileName, fileCallback));
    }
}
