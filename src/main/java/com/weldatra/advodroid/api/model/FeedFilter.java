/*
 * Describes one feed filter: its label, a pagination mode, the query params sent with requests, an
 * unviewed-item counter, and the endpoint and method used to reset that counter on the server. It
 * implements data-binding Observable by hand so bound views refresh when resetCounter zeroes the
 * count. It implements Parcelable so it can travel in Android bundles. Equality and hashing use
 * only label, pagination and params, so two filters that differ only in counts or reset endpoints
 * act as the same key in maps and sets.
 */
package com.weldatra.advodroid.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class FeedFilter implements Observable, Parcelable {

    /**
     * The only mutable field. Bindable lets views observe it, and getUnviewedCountString supplies
     * the display text.
     */
    @Bindable
    @SerializedName("unviewed_count")
    public int unviewedCount;

    public final String label;

    public final String pagination;

    public final HashMap<String, String> params;

    /**
     * Pagination counts as supported only when the pagination string equals this value.
     */
    private static final String PARAM_PAGINATION = "older_than_id";

    private static final String KEY_FILTER_TYPE = "filter_type";

    private static final int MAX_COUNT_TO_DISPLAY = 99;

    @SerializedName("reset_count_endpoint")
    public final String resetCountEndpoint;

    @SerializedName("reset_count_method")
    public final String resetCountMethod;

    /**
     * Reads the filter type from params. It returns null when params is null, when the key is
     * missing, or when the key maps to null.
     */
    public String getType() {
        if (params != null && params.containsKey(KEY_FILTER_TYPE)) {
            return params.get(KEY_FILTER_TYPE);
        }
        return null;
    }

    public FeedFilter(String label,
                      String pagination,
                      int unviewedCount,
                      String resetCountEndpoint,
                      String resetCountMethod,
                      HashMap<String, String> params) {
        this.label = label;
        this.pagination = pagination;
        this.params = params;
        this.unviewedCount = unviewedCount;
        this.resetCountEndpoint = resetCountEndpoint;
        this.resetCountMethod = resetCountMethod;
    }

    /**
     * Assigning the field directly sends no notification. Listeners hear about the change only
     * through the following call, which does nothing until a callback has been added.
     */
    public void resetCounter() {
        unviewedCount = 0;
        // generated binding id of unviewedCount
        notifyPropertyChanged(153);
    }

    /**
     * Caps the text at two digits: 42 gives "42", 99 gives "99" and 100 gives "99+". Negative
     * counts are printed as they are.
     */
    public String getUnviewedCountString() {
        return (unviewedCount > MAX_COUNT_TO_DISPLAY) ? "99+" : String.valueOf(unviewedCount);
    }

    /**
     * StringUtils.equals is null-safe, so a null pagination simply yields false.
     */
    public boolean isPaginationSupported() {
        return StringUtils.equals(PARAM_PAGINATION, pagination);
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in a fixed order that the Parcel constructor reads back in the same
        // order, so adding or reordering a field means changing both. params goes through Java
        // serialization, which works because its declared type is HashMap.
        dest.writeString(label);
        dest.writeString(pagination);
        dest.writeSerializable(params);
        dest.writeString(resetCountEndpoint);
        dest.writeString(resetCountMethod);
    }

    public FeedFilter(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them. The params cast is
        // unchecked.
        label = in.readString();
        pagination = in.readString();
        params = (HashMap<String, String>) in.readSerializable();
        resetCountEndpoint = in.readString();
        resetCountMethod = in.readString();
    }

    public static final Creator<FeedFilter> CREATOR = new Creator<FeedFilter>() {
        @Override
        public FeedFilter createFromParcel(Parcel in) {
            return new FeedFilter(in);
        }

        @Override
        public FeedFilter[] newArray(int size) {
            return new FeedFilter[size];
        }
    };

    //<editor-fold desc="Observable Bullshit">
    private transient PropertyChangeRegistry mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        //noinspection SynchronizeOnThis
        synchronized (this) {
            // The registry is created lazily under the instance lock, so two threads adding the
            // first callback at once do not build two registries. The add itself runs after the
            // lock is released.
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            @NonNull OnPropertyChangedCallback callback) {
        //noinspection SynchronizeOnThis
        synchronized (this) {
            // Nothing was ever registered, so there is nothing to remove.
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /**
     * Removes all registered property change callbacks.
     */
    public void clearOnPropertyChangedCallbacks() {
        // Copies the field to a local for the null and empty check. Clearing is skipped when the
        // registry is missing or already empty.
        CallbackRegistry callbacks = mCallbacks;
        if (callbacks != null && !callbacks.isEmpty()) {
            mCallbacks.clear();
        }
    }

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with {@link Bindable} to generate a field in
     * <code>BR</code> to be used as <code>fieldId</code>.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    public void notifyPropertyChanged(int fieldId) {
        //noinspection SynchronizeOnThis
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }
    //</editor-fold>

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedFilter)) return false;
        FeedFilter that = (FeedFilter) o;
        return StringUtils.equals(label, that.label) &&
                StringUtils.equals(pagination, that.pagination) &&
                Objects.equals(params, that.params);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal filters always produce equal
        // hashes.
        return Objects.hash(label, pagination, params);
    }
}
