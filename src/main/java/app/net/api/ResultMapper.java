/*
 * Unwraps an ApiResultEntity: code 200 returns its data, any other code throws an ApiException
 * carrying the code and message, which ends the RxJava stream with that error.
 */
package app.net.api;

import com.alrevo.maigcfinger.net.api.entity.ApiResultEntity;

import io.reactivex.functions.Function;

public class ResultMapper<T> implements Function<ApiResultEntity<T>, T> {

    @Override
    public T apply(ApiResultEntity<T> result) {
        if (result.code != 200) {
            throw new ApiException(result.code, result.message);
        }
        return result.data;
    }

}
