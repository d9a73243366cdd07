/*
 * Declares the one remote call, fetchPage, which takes a full URL and yields the response wrapped
 * in ApiResultEntity with a JsonObject payload.
 */
package app.net.api;

import com.google.gson.JsonObject;

import com.alrevo.maigcfinger.net.api.entity.ApiResultEntity;

import h.l0.t;

import io.reactivex.Observable;

public interface ApiService {

    @h.l0.d_2
    Observable<ApiResultEntity<JsonObject>> fetchPage(@t String url);

}
