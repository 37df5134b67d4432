/*
 * Carries an API failure as a Volley error. The HTTP status and request URL are set after parsing,
 * while Gson fills the errors list, each entry with a code, a title and per-question details whose
 * text getters run through UrlUtil.decode.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.VolleyError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.util.network.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class ApiErrorResponse extends VolleyError {
    /**
     * Filled in from the HTTP response by the requests' parseNetworkError, or set to a local code
     * by ApiErrorListener.
     */
    public int statusCode;

    /**
     * Holds the URL of the failed request when parseNetworkError sets it; ApiErrorListener logs
     * it.
     */
    public String reason;

    public ApiErrorResponse(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    @Expose
    @SerializedName("errors")
    private List<Error> errors = new ArrayList<>();

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    /**
     * Covers both a null list, which setErrors can produce, and an empty one.
     */
    public boolean hasErrors() {
        return errors != null && errors.size() > 0;
    }

    public class Error{
        @Expose
        @SerializedName("code")
        private String code;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("detail")
        private List<Detail> detail;

        public String getCode() {
            return code;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public String getTitle() {
            return UrlUtil.decode(title, ApiErrorResponse.class.getSimpleName());
        }
    }

    public class Detail{
        @Expose
        @SerializedName("error")
        private String message;

        @Expose
        @SerializedName("question_id")
        private String questionId;

        public String getMessage() {
            return UrlUtil.decode(message, ApiErrorResponse.class.getSimpleName());
        }

        public String getQuestionId() {
            return questionId;
        }
    }
}
