/*
 * Binds one ItemOrcamentoComplexo to a table-row layout that holds a sequence TextView, a text
 * TextView and a LinearLayout container that callers fill themselves. Replacing the item, or a
 * change the item reports, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and writes only the values whose bits are set onto
 * the views. Instances come from the static inflate and bind factories, which require the root
 * view to carry this layout's tag.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;

public class FragmentOrcamentoPrincipalCelulaComplexaBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the container is found by id at slot 3, while
     * slots 0 to 2 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TableRow celulaComplexa;
    public final LinearLayout conteudoCelulasDetalhe;
    public final TextView sequenciaItem;
    public final TextView textoItem;
    private ItemOrcamentoComplexo mItemOrcamento;
    /**
     * Bit 1 means the item or all its fields changed, bit 2 means field 50 changed, and bit 4
     * means a full invalidation. It starts as all bits set until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.conteudo_celulas_detalhe, 3);
    }

    public FragmentOrcamentoPrincipalCelulaComplexaBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, index 0, which setItemOrcamento uses for the
        // item.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.celulaComplexa = (TableRow) bindings[0];
        this.celulaComplexa.setTag(null);
        this.conteudoCelulasDetalhe = (LinearLayout) bindings[3];
        this.sequenciaItem = (TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (TextView) bindings[2];
        this.textoItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits collapse into bit 4; bit 4 falls in
            // both masks 5 and 7, so every bound view is refreshed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 9 is accepted. Any other id returns false, and a non-null object of another
     * type for id 9 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setItemOrcamento((ItemOrcamentoComplexo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(ItemOrcamentoComplexo ItemOrcamento) {
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ItemOrcamentoComplexo getItemOrcamento() {
        return this.mItemOrcamento;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemOrcamento((ItemOrcamentoComplexo) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 marks bit 1, which refreshes both the sequence and the text. Field 50 marks only bit
     * 2, which refreshes only the text. Other field ids return false and request nothing.
     */
    private boolean onChangeItemOrcamento(ItemOrcamentoComplexo ItemOrcamento, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 50:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        int exibeSequenciaViewVISIBLEViewINVISIBLE = 0;
        String javaLangStringSequencia = null;
        String itemOrcamentoTexto = null;
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a change that arrives while views
        // are being set marks fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int itemOrcamentoSequencia = 0;
        ItemOrcamentoComplexo itemOrcamento = this.mItemOrcamento;
        boolean itemOrcamentoExibeSequencia = false;
        if ((7 & dirtyFlags) != 0) {
            // The getters run only for bit 1 or 4. On a field-50-only pass the defaults stay, but
            // mask 5 also guards where they are applied.
            if (!((5 & dirtyFlags) == 0 || itemOrcamento == null)) {
                itemOrcamentoSequencia = itemOrcamento.getSequencia();
                itemOrcamentoExibeSequencia = itemOrcamento.exibeSequencia();
            }
            if ((5 & dirtyFlags) != 0) {
                if (itemOrcamentoExibeSequencia) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            javaLangStringSequencia = String.valueOf(itemOrcamentoSequencia);
            // 4 is View.INVISIBLE, so a hidden sequence keeps its space in the row. For example,
            // exibeSequencia false with sequence 7 writes "7" but leaves it invisible; with no
            // item the view shows "0", also invisible.
            if (!itemOrcamentoExibeSequencia) {
                exibeSequenciaViewVISIBLEViewINVISIBLE = 4;
            }
            if (itemOrcamento != null) {
                itemOrcamentoTexto = itemOrcamento.getTexto();
            }
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.sequenciaItem, javaLangStringSequencia);
            this.sequenciaItem.setVisibility(exibeSequenciaViewVISIBLEViewINVISIBLE);
        }
        // Mask 7 covers all three bits, so the text is reapplied on any change, including field 50
        // alone (flags 2).
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textoItem, itemOrcamentoTexto);
        }
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (FragmentOrcamentoPrincipalCelulaComplexaBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_principal_celula_complexa, root, attachToRoot, component);
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_orcamento_principal_celula_complexa, null, false), component);
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaBinding bind(View view, DataBindingComponent component) {
        // A view with another layout's tag, or with no tag, throws, and its tag appears in the
        // message.
        if ("layout/fragment_orcamento_principal_celula_complexa_0".equals(view.getTag())) {
            return new FragmentOrcamentoPrincipalCelulaComplexaBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
