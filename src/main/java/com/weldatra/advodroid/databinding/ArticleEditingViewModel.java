/*
 * Base binding for the article editing layout, exposing the RichEditorView and the binding of the
 * included article actions layout. It declares no variables, so subclasses only manage the
 * included binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichEditorView;

public abstract class  ArticleEditingViewModel extends ViewDataBinding {
    public final RichEditorView editor;

    public final ViewArticleActionsBinding articleActions;
    public ArticleEditingViewModel(Object bindingComponent, View root, int localFieldCount
        , com.even.mricheditor.RichEditorView editor
        , com.weldatra.advodroid.databinding.ViewArticleActionsBinding articleActions
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editor = editor;
        this.articleActions = articleActions;
    }
}
