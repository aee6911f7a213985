/*
 * Keeps an EditText in a scrolling popup in step with the descricao property of an
 * ItemOrcamentoConfirmacaoDescricao, in both directions. Setting the item pushes its descricao
 * into the field. A listener installed on the first full refresh reads the field's text on each
 * change and calls setDescricao on whichever item is current at that moment. The item itself is
 * not observed, so a descricao changed elsewhere reaches the field only when setItem or
 * invalidateAll runs again. The close button and title are exposed by id but receive no values.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;

public class PopupOrcamentoConfirmacaoDescricaoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titulo_popup_orcamento_confirmacao_descricao, 2);
        sViewsWithIds.put(R.id.botao_fechar, 3);
    }

    public final android.widget.Button botaoFechar;
    public final android.widget.EditText editText;
    private com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao mItem;
    public final android.widget.TextView tituloPopupOrcamentoConfirmacaoDescricao;
    /**
     * Reads mItem when the text changes, not when the listener is created. After setItem, edits go
     * to the new item; with no item set, the edit only stays in the field.
     */
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.descricao
            //         is item.setDescricao(callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // item
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            // The null check lets typing before any item is set pass without failing.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setDescricao(callbackArg_0);
            }
        }
    };
    /**
     * All bits stay set until invalidateAll sets 0x2. Bit 0x1 tracks the item reference and 0x2 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView mboundView0;

    public PopupOrcamentoConfirmacaoDescricaoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because the item is never registered for change notices.
        super(bindingComponent, root, 0);
        // Four slots, indices 0 to 3, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.botaoFechar = (android.widget.Button) bindings[3];
        this.editText = (android.widget.EditText) bindings[1];
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tituloPopupOrcamentoConfirmacaoDescricao = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the 0x3 text mask and the 0x2 watcher mask, so the first pass
                // also installs the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 7 is the id of the item variable; other ids are refused with false.
            case 7 :
                setItem((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao Item) {
        // Stored without registering a listener, so changes made inside the item do not refresh
        // the field by themselves.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during the update sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescricao = null;
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao item = mItem;

        // Example: setItem leaves 0x1, so the text is refreshed but the watcher block is skipped.
        // invalidateAll leaves 0x2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.descricao
                    itemDescricao = item.getDescricao();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first full pass the text is set before the watcher is installed below, so
            // this initial fill does not call setDescricao.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, itemDescricao);
        }
        // Only the full-refresh bit reaches this block. The listener is therefore reinstalled on
        // each invalidateAll but not on setItem, since it reads mItem itself.
        if ((dirtyFlags & 0x2L) != 0) {
            // two-way binding: edits in the field are written back to the item
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    public static PopupOrcamentoConfirmacaoDescricaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoConfirmacaoDescricaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopupOrcamentoConfirmacaoDescricaoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_orcamento_confirmacao_descricao, root, attachToRoot, bindingComponent);
    }
    public static PopupOrcamentoConfirmacaoDescricaoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoConfirmacaoDescricaoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popup_orcamento_confirmacao_descricao, null, false), bindingComponent);
    }
    public static PopupOrcamentoConfirmacaoDescricaoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoConfirmacaoDescricaoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout before the constructor maps
        // it.
        if (!"layout/popup_orcamento_confirmacao_descricao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupOrcamentoConfirmacaoDescricaoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
