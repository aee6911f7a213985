/*
 * Binds one ItemOrcamentoTrincaDetalhe to a detail layout with a label, an EditText, a Spinner and
 * three button areas, and copies EditText edits back into the item. Replacing the item, or a
 * change the item reports, sets bits in mDirtyFlags. executeBindings clears them under the lock
 * and updates only the views whose masks match. The text watcher that carries edits back is
 * attached only on a full invalidation. The static inflate and bind factories require the root
 * view to carry this layout's tag.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrincaDetalhe;

public class FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 10 are found by these ids; slots 0 to 3, which hold the root, the label, the
     * EditText and the delete area, are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView iconeBotaoAdicionar;
    public final TextView iconeBotaoDuplicar;
    public final TextView iconeBotaoExcluir;
    public final LinearLayout layoutBotaoAdicionar;
    public final LinearLayout layoutBotaoDuplicar;
    public final LinearLayout layoutBotaoExcluir;
    public final LinearLayout layoutDetalheTrinca;
    private final LinearLayout mboundView0;
    private final EditText mboundView2;
    public final Spinner selecaoAmbiente;
    public final TextView textoTrinca;
    private ItemOrcamentoTrincaDetalhe mItemOrcamento;
    /**
     * Runs on each EditText text change once the watcher is attached, passing the current string
     * to setTamanhoTrinca. With no item set, the edit is not stored anywhere.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding.this.mboundView2);
            ItemOrcamentoTrincaDetalhe itemOrcamento = FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding.this.mItemOrcamento;
            boolean itemOrcamentoJavaLangObjectNull = false;
            if (itemOrcamento != null) {
                itemOrcamentoJavaLangObjectNull = true;
            }
            if (itemOrcamentoJavaLangObjectNull) {
                itemOrcamento.setTamanhoTrinca(callbackArg_0);
            }
        }
    };
    /**
     * Bit 1 means the item or field 0 changed, bit 2 field 50, bit 4 field 48, and bit 8 a full
     * invalidation. It starts as all bits set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_detalhe_trinca, 4);
        sViewsWithIds.put(R.id.selecao_ambiente, 5);
        sViewsWithIds.put(R.id.layout_botao_duplicar, 6);
        sViewsWithIds.put(R.id.icone_botao_duplicar, 7);
        sViewsWithIds.put(R.id.layout_botao_adicionar, 8);
        sViewsWithIds.put(R.id.icone_botao_adicionar, 9);
        sViewsWithIds.put(R.id.icone_botao_excluir, 10);
    }

    public FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.iconeBotaoAdicionar = (TextView) bindings[9];
        this.iconeBotaoDuplicar = (TextView) bindings[7];
        this.iconeBotaoExcluir = (TextView) bindings[10];
        this.layoutBotaoAdicionar = (LinearLayout) bindings[8];
        this.layoutBotaoDuplicar = (LinearLayout) bindings[6];
        this.layoutBotaoExcluir = (LinearLayout) bindings[3];
        this.layoutBotaoExcluir.setTag(null);
        this.layoutDetalheTrinca = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.selecaoAmbiente = (Spinner) bindings[5];
        this.textoTrinca = (TextView) bindings[1];
        this.textoTrinca.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: masks 13, 11 and 9 all contain it, and the watcher is
            // attached only when it is set.
            this.mDirtyFlags = 8;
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
     * Only variable id 9 is accepted; any other id returns false so the caller knows this layout
     * ignores it.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setItemOrcamento((ItemOrcamentoTrincaDetalhe) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(ItemOrcamentoTrincaDetalhe ItemOrcamento) {
        // Moves listener slot 0 to the new item, so later notifications from the previous item no
        // longer reach onFieldChange.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ItemOrcamentoTrincaDetalhe getItemOrcamento() {
        return this.mItemOrcamento;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemOrcamento((ItemOrcamentoTrincaDetalhe) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 48 marks bit 4 and refreshes only the EditText. Field 50 marks bit 2 and refreshes
     * only textoTrinca. Field 0 marks bit 1 and refreshes the EditText, the label and the delete
     * area.
     */
    private boolean onChangeItemOrcamento(ItemOrcamentoTrincaDetalhe ItemOrcamento, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 48:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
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
        String itemOrcamentoTamanhoTrinca = null;
        int exibeBotaoExcluirViewVISIBLEViewGONE = 0;
        String itemOrcamentoTexto = null;
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step keeps a change that arrives mid-pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemOrcamentoTrincaDetalhe itemOrcamento = this.mItemOrcamento;
        boolean itemOrcamentoExibeBotaoExcluir = false;
        if ((15 & dirtyFlags) != 0) {
            // Each getter runs only when its mask matches and an item is present: mask 13 for the
            // size text, mask 11 for the label. Otherwise the value stays null and the view is set
            // to null text.
            if (!((13 & dirtyFlags) == 0 || itemOrcamento == null)) {
                itemOrcamentoTamanhoTrinca = itemOrcamento.getTamanhoTrinca();
            }
            if (!((11 & dirtyFlags) == 0 || itemOrcamento == null)) {
                itemOrcamentoTexto = itemOrcamento.getTexto();
            }
            // The delete area's visibility depends only on bits 1 and 8, so notifications for
            // fields 48 and 50 leave it untouched.
            if ((9 & dirtyFlags) != 0) {
                if (itemOrcamento != null) {
                    itemOrcamentoExibeBotaoExcluir = itemOrcamento.exibeBotaoExcluir();
                }
                if ((9 & dirtyFlags) != 0) {
                    if (itemOrcamentoExibeBotaoExcluir) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 8 is View.GONE, so when exibeBotaoExcluir is false, or no item is set, the
                // delete area takes no space in the layout.
                if (!itemOrcamentoExibeBotaoExcluir) {
                    exibeBotaoExcluirViewVISIBLEViewGONE = 8;
                }
            }
        }
        if ((9 & dirtyFlags) != 0) {
            this.layoutBotaoExcluir.setVisibility(exibeBotaoExcluirViewVISIBLEViewGONE);
        }
        if ((13 & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText skips the write when the EditText already shows the
            // same text. For example, after the user types "30" and the item echoes "30" back, the
            // view is not rewritten.
            TextViewBindingAdapter.setText(this.mboundView2, itemOrcamentoTamanhoTrinca);
        }
        if ((8 & dirtyFlags) != 0) {
            // Attached only when bit 8 is set, at construction or after invalidateAll, so it is
            // not added again on every rebind. Until the first pass runs, edits are not copied
            // into the item.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textoTrinca, itemOrcamentoTexto);
        }
    }

    public static FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_principal_celula_trinca_detalhe, root, attachToRoot, component);
    }

    public static FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_orcamento_principal_celula_trinca_detalhe, null, false), component);
    }

    public static FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag; any other tag, or none, throws with that tag in
        // the message.
        if ("layout/fragment_orcamento_principal_celula_trinca_detalhe_0".equals(view.getTag())) {
            return new FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
