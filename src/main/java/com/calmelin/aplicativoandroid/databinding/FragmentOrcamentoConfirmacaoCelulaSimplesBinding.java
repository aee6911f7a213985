/*
 * Binds the simple cell layout, a TableRow with two TextViews, to one ItemOrcamentoSimples. The
 * inflate and bind factories build the binding after checking the root tag. setItemOrcamento
 * registers the item as observed, raises dirty bit 0x1 and requests a rebind, and
 * onChangeItemOrcamento raises the same bit when the item reports a whole-object change.
 * executeBindings takes the flags under the instance lock; when the item bit or the full-rebind
 * bit is set, it writes the sequence number as text and passes the selection value to the text
 * view as a string resource.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;

public class FragmentOrcamentoConfirmacaoCelulaSimplesBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view used is located by its tag, and the constructor clears the tag on
     * all three.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TableRow celulaSimples;
    @NonNull
    public final TextView sequenciaItem;
    @NonNull
    public final TextView textoItem;
    // variables
    private ItemOrcamentoSimples mItemOrcamento;
    /**
     * Bit 0x1 marks a new or changed item and 0x2 a full rebind. Starting at -1 keeps every bit
     * set until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentOrcamentoConfirmacaoCelulaSimplesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: the row at 0 and the two text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.celulaSimples = (TableRow) bindings[0];
        // Each binding tag is cleared after mapping so it does not stay on the view.
        this.celulaSimples.setTag(null);
        this.sequenciaItem = (TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (TextView) bindings[2];
        this.textoItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which the 0x3 mask in executeBindings still catches, so both
                // views are refreshed.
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

    /**
     * Accepts only id 9, cast to ItemOrcamentoSimples. Other ids return false and leave the
     * binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // id of the itemOrcamento variable
            case 9 :
                setItemOrcamento((ItemOrcamentoSimples) variable);
                return variableSet;
        }
        return false;
    }

    public void setItemOrcamento(@Nullable ItemOrcamentoSimples itemOrcamento) {
        // Moves observer slot 0 to the new item before storing it, so later change notices come
        // from this item. A null item leaves the slot unobserved.
        updateRegistration(0, itemOrcamento);
        this.mItemOrcamento = itemOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 9 changed, then asks for a rebind outside
        // the lock.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ItemOrcamentoSimples getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((ItemOrcamentoSimples) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-object change: set 0x1 and return true so a rebind follows. Other
     * field ids are ignored.
     */
    private boolean onChangeItemOrcamento(ItemOrcamentoSimples ItemOrcamento, int fieldId) {
        switch (fieldId) {
            // the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter call during the pass marks
        // work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOrcamentoSequencia = 0;
        java.lang.String itemOrcamentoSequenciaJavaLangString = null;
        int itemOrcamentoTextoSelecao = 0;
        // Reads the field once, so the whole pass uses one reference even if the setter runs
        // meanwhile.
        ItemOrcamentoSimples itemOrcamento = mItemOrcamento;

        // 0x3 covers the item bit and the full-rebind bit. With a null item both values stay 0, so
        // the sequence view shows "0"; with sequencia 3 it shows "3".
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemOrcamento != null) {
                    // read itemOrcamento.sequencia
                    itemOrcamentoSequencia = itemOrcamento.getSequencia();
                    // read itemOrcamento.textoSelecao
                    itemOrcamentoTextoSelecao = itemOrcamento.getTextoSelecao();
                }


                // read String.valueOf(itemOrcamento.sequencia)
                itemOrcamentoSequenciaJavaLangString = java.lang.String.valueOf(itemOrcamentoSequencia);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.sequenciaItem, itemOrcamentoSequenciaJavaLangString);
            // This is the int overload of setText, so textoSelecao is used as a string resource
            // id, not shown as a number.
            this.textoItem.setText(itemOrcamentoTextoSelecao);
        }
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoConfirmacaoCelulaSimplesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_confirmacao_celula_simples, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_simples, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaSimplesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaSimplesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag ending in _0 for this layout. Otherwise a RuntimeException
        // naming the tag found is thrown and no binding is built.
        if (!"layout/fragment_orcamento_confirmacao_celula_simples_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrcamentoConfirmacaoCelulaSimplesBinding(bindingComponent, view);
    }
}
