/*
 * Binds the trinca cell layout to one ItemOrcamentoTrinca and fills four TextViews from it. Three
 * dirty bits track state: 0x1 for a new or wholly changed item, 0x2 for a change notified with
 * field id 50, and 0x4 for a full rebind. executeBindings copies them under the lock. On 0x1 or
 * 0x4 it refreshes the sequence, quantity and selection views; on any bit it refreshes the item
 * text. A field-50 notice alone therefore updates only textoItem. The static inflate and bind
 * factories check the root tag before constructing.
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
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;

public class FragmentOrcamentoConfirmacaoCelulaTrincaBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the two untagged rows are found by id, in slots 5 and 6. The root takes slot 0 and the
     * four tagged TextViews slots 1 to 4, so the array has 7 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.celula_simples, 5);
        sViewsWithIds.put(R.id.celula_quantidade_trincas, 6);
    }
    // views
    @NonNull
    public final TableRow celulaQuantidadeTrincas;
    @NonNull
    public final TableRow celulaSimples;
    /**
     * Root container in slot 0, used only to clear its tag.
     */
    private final LinearLayout layoutRaiz;
    @NonNull
    public final TextView sequenciaItem;
    @NonNull
    public final TextView textoItem;
    @NonNull
    public final TextView textoQuantidade;
    @NonNull
    public final TextView textoSimNao;
    // variables
    private ItemOrcamentoTrinca mItemOrcamento;
    /**
     * Starting at -1 sets all three bits, so the binding stays pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentOrcamentoConfirmacaoCelulaTrincaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots, matching the highest index 6 in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.celulaQuantidadeTrincas = (TableRow) bindings[6];
        this.celulaSimples = (TableRow) bindings[5];
        this.layoutRaiz = (LinearLayout) bindings[0];
        // Binding tags are cleared on the root and the four tagged views. The two rows found by id
        // carry no such tag.
        this.layoutRaiz.setTag(null);
        this.sequenciaItem = (TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (TextView) bindings[2];
        this.textoItem.setTag(null);
        this.textoQuantidade = (TextView) bindings[4];
        this.textoQuantidade.setTag(null);
        this.textoSimNao = (TextView) bindings[3];
        this.textoSimNao.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x7 masks, so a full rebind refreshes every
                // bound view.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // id of the itemOrcamento variable
            case 9 :
                setItemOrcamento((ItemOrcamentoTrinca) variable);
                return variableSet;
        }
        return false;
    }

    public void setItemOrcamento(@Nullable ItemOrcamentoTrinca itemOrcamento) {
        // Moves observer slot 0 to the new item, so field notices, including id 50, come from this
        // item. A null item leaves the slot unobserved.
        updateRegistration(0, itemOrcamento);
        this.mItemOrcamento = itemOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 9 and schedules a rebind. The dirty bit is already set
        // under the lock before this.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ItemOrcamentoTrinca getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((ItemOrcamentoTrinca) object, fieldId);
        }
        return false;
    }
    /**
     * Maps field notices from the item to dirty bits. Ids other than 0 and 50 return false and
     * trigger nothing.
     */
    private boolean onChangeItemOrcamento(ItemOrcamentoTrinca ItemOrcamento, int fieldId) {
        switch (fieldId) {
            // the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A notice with field id 50 sets only 0x2, which executeBindings uses to refresh the
            // item text alone.
            case 50: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so notices arriving during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOrcamentoSequencia = 0;
        java.lang.String itemOrcamentoSequenciaJavaLangString = null;
        int itemOrcamentoTextoSelecao = 0;
        java.lang.String itemOrcamentoTexto = null;
        java.lang.String itemOrcamentoQuantidadeJavaLangString = null;
        int itemOrcamentoQuantidade = 0;
        // Reads the field once so all values in this pass come from the same item.
        ItemOrcamentoTrinca itemOrcamento = mItemOrcamento;

        // 0x7 matches any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means a new item or a full rebind, but not a field-50 change alone. With a null
            // item, sequencia and quantidade stay 0 and both views show "0"; quantidade 12 shows
            // "12".
            if ((dirtyFlags & 0x5L) != 0) {



                    if (itemOrcamento != null) {
                        // read itemOrcamento.sequencia
                        itemOrcamentoSequencia = itemOrcamento.getSequencia();
                        // read itemOrcamento.textoSelecao
                        itemOrcamentoTextoSelecao = itemOrcamento.getTextoSelecao();
                        // read itemOrcamento.quantidade
                        itemOrcamentoQuantidade = itemOrcamento.getQuantidade();
                    }


                    // read String.valueOf(itemOrcamento.sequencia)
                    itemOrcamentoSequenciaJavaLangString = java.lang.String.valueOf(itemOrcamentoSequencia);


                    // read String.valueOf(itemOrcamento.quantidade)
                    itemOrcamentoQuantidadeJavaLangString = java.lang.String.valueOf(itemOrcamentoQuantidade);
            }

            // Read whenever any bit is set, so a field-50 notice refreshes this text. With a null
            // item it stays null.
            if (itemOrcamento != null) {
                // read itemOrcamento.texto
                itemOrcamentoTexto = itemOrcamento.getTexto();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.sequenciaItem, itemOrcamentoSequenciaJavaLangString);
            TextViewBindingAdapter.setText(this.textoQuantidade, itemOrcamentoQuantidadeJavaLangString);
            // The int overload of setText, so textoSelecao is taken as a string resource id.
            this.textoSimNao.setText(itemOrcamentoTextoSelecao);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, including 0x2 alone, unlike the three views above.
            TextViewBindingAdapter.setText(this.textoItem, itemOrcamentoTexto);
        }
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaTrincaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaTrincaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoConfirmacaoCelulaTrincaBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_confirmacao_celula_trinca, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaTrincaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaTrincaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_trinca, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaTrincaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaTrincaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag ending in _0 for this layout. Otherwise a RuntimeException
        // naming the tag found is thrown and nothing is bound.
        if (!"layout/fragment_orcamento_confirmacao_celula_trinca_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrcamentoConfirmacaoCelulaTrincaBinding(bindingComponent, view);
    }
}
