/*
 * Retrofit endpoints, resolved against the client's base URL, that each return a list of `Item`.
 */
package cute.wallpapers.kawaii.network;

import app.model.Item;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {

    @GET("aw_cat.json")
    Call<List<Item>> getCategories();

    @GET("{path}")
    Call<List<Item>> getItems(@Path("path") String path);

}
