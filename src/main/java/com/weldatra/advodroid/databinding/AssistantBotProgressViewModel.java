/*
 * Declares the views and variables shared by the progress row binding. The dot progress view and
 * the included avatar binding are fixed at construction, while message and progress are public
 * fields that the implementing class writes in its setters and reads when binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.DotProgressView;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantBotProgressViewModel extends ViewDataBinding {
    public final DotProgressView dotProgressView;
    public final ViewAssistantAvatarBinding avatarBinding;

    public AssistantMessageModel message;
    public AssistantBotProgressViewModel(Object bindingComponent, View root, int localFieldCount, ViewAssistantAvatarBinding avatarBinding, DotProgressView dotProgressView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarBinding = avatarBinding;
        this.dotProgressView = dotProgressView;
    }

    public Integer progress;
}
