/*
 * Binds one paint-checklist table row to a ConfiguracaoTinta object. setConfiguracaoTinta stores
 * the object and sets dirty bit 1, and invalidateAll sets bit 2; both then ask for a rebind.
 * executeBindings later reads and clears those flags under the object lock, then turns the
 * object's flags and string resource ids into visibility, checkbox and text values. Every static
 * inflate and bind path ends in the constructor, which maps the layout's views into a 14-slot
 * array and leaves a full rebind pending. Views 9 to 13 are found by id and exposed as public
 * fields, while the others are only written by executeBindings.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;

public class FragmentOrcamentoChecklistCelulaComplexaPinturaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so the views in slots 9 to 13 are looked up by
     * id rather than through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button botaoAprovar;
    @NonNull
    public final Button botaoReprovar;
    @NonNull
    private final TableRow mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final CheckBox mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final CheckBox mboundView8;
    @NonNull
    public final LinearLayout painelDetalhes;
    @NonNull
    public final TextView sequenciaItem;
    @NonNull
    public final TextView textoPinturaAmbiente;
    private ConfiguracaoTinta mConfiguracaoTinta;
    /**
     * Bit 1 means the configuration changed and bit 2 means rebind everything. Starting at -1
     * marks every bit dirty until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sequencia_item, 9);
        sViewsWithIds.put(R.id.texto_pintura_ambiente, 10);
        sViewsWithIds.put(R.id.painel_detalhes, 11);
        sViewsWithIds.put(R.id.botao_aprovar, 12);
        sViewsWithIds.put(R.id.botao_reprovar, 13);
    }

    public FragmentOrcamentoChecklistCelulaComplexaPinturaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observed fields, which matches onFieldChange returning false. Changes
        // made inside a ConfiguracaoTinta reach the row only through another setConfiguracaoTinta
        // or invalidateAll call.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.botaoAprovar = (Button) bindings[12];
        this.botaoReprovar = (Button) bindings[13];
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.painelDetalhes = (LinearLayout) bindings[11];
        this.sequenciaItem = (TextView) bindings[9];
        this.textoPinturaAmbiente = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 2 alone still passes every (dirtyFlags & 3) test
            // in executeBindings, so every bound view is rewritten.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is the same id setConfiguracaoTinta reports through notifyPropertyChanged. Any
            // other id returns false and leaves the binding unchanged.
            case 5:
                setConfiguracaoTinta((ConfiguracaoTinta) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setConfiguracaoTinta(@Nullable ConfiguracaoTinta ConfiguracaoTinta) {
        this.mConfiguracaoTinta = ConfiguracaoTinta;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        // Because the flags are ORed, several setter calls made before executeBindings runs are
        // merged into a single binding pass.
        super.requestRebind();
    }

    @Nullable
    public ConfiguracaoTinta getConfiguracaoTinta() {
        return this.mConfiguracaoTinta;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int descricaoCorSelecionada = 0;
        int descricaoAcabamentoSelecionado = 0;
        int clienteForneceTintasViewGONE = 0;
        boolean naoPintara = false;
        boolean exibeNaoPintara = false;
        int exibeNaoPintaraViewGONE = 0;
        int naoPintaraViewGONE = 0;
        int descricaoTipoTintaSelecionada = 0;
        boolean clienteForneceTintas = false;
        synchronized (this) {
            // The snapshot is taken and the flags are cleared inside the lock. A setter call that
            // arrives during the pass therefore marks a new pending rebind and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfiguracaoTinta configuracaoTinta = this.mConfiguracaoTinta;
        if ((dirtyFlags & 3) != 0) {
            // With a null configuration every value keeps its default: false flags and zero
            // description ids. The result is that the paint panel and the mboundView5 row stay
            // visible, the not-painted row is gone, the texts are empty and both checkboxes are
            // unchecked.
            if (configuracaoTinta != null) {
                exibeNaoPintara = configuracaoTinta.getExibeNaoPintara();
                descricaoCorSelecionada = configuracaoTinta.getDescricaoCorSelecionada();
                descricaoAcabamentoSelecionado = configuracaoTinta.getDescricaoAcabamentoSelecionado();
                clienteForneceTintas = configuracaoTinta.getClienteForneceTintas();
                naoPintara = configuracaoTinta.getNaoPintara();
                descricaoTipoTintaSelecionada = configuracaoTinta.getDescricaoTipoTintaSelecionada();
            }
            if ((dirtyFlags & 3) != 0) {
                if (exibeNaoPintara) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (naoPintara) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
                if (naoPintara) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The not-painted row (mboundView7) shows only
            // when exibeNaoPintara is true.
            exibeNaoPintaraViewGONE = exibeNaoPintara ? 0 : 8;
            // This is the inverse rule: mboundView5 is hidden once the room is marked as not
            // painted.
            naoPintaraViewGONE = naoPintara ? 8 : 0;
        }
        if ((3 & dirtyFlags) != 0) {
            // The paint panel is hidden when the room won't be painted or the customer supplies the paint
            boolean ocultaPainelTintas = clienteForneceTintas;
            // Worked example: with clienteForneceTintas false and naoPintara true,
            // ocultaPainelTintas becomes true, so mboundView1 gets 8 (gone).
            if (naoPintara) {
                ocultaPainelTintas = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (ocultaPainelTintas) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            clienteForneceTintasViewGONE = ocultaPainelTintas ? 8 : 0;
        }
        if ((3 & dirtyFlags) != 0) {
            // All views are written together whenever either dirty bit is set, even if only one
            // value changed.
            this.mboundView1.setVisibility(clienteForneceTintasViewGONE);
            setTextoDescricao(this.mboundView2, descricaoCorSelecionada);
            setTextoDescricao(this.mboundView3, descricaoTipoTintaSelecionada);
            setTextoDescricao(this.mboundView4, descricaoAcabamentoSelecionado);
            this.mboundView5.setVisibility(naoPintaraViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, clienteForneceTintas);
            this.mboundView7.setVisibility(exibeNaoPintaraViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, naoPintara);
        }
    }

    /**
     * Zero means no resource. A nonzero value goes to setText(int) as a string resource id, while
     * 0 clears the text, because looking up resource id 0 would throw Resources.NotFoundException.
     */
    private static void setTextoDescricao(TextView view, int descricao) {
        if (descricao != 0) {
            view.setText(descricao);
        } else {
            view.setText("");
        }
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and then follows the same path as the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoChecklistCelulaComplexaPinturaBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_checklist_celula_complexa_pintura, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.fragment_orcamento_checklist_celula_complexa_pintura, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaPinturaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaPinturaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string. Any other view makes bind throw a
        // RuntimeException that shows the tag it actually found.
        if ("layout/fragment_orcamento_checklist_celula_complexa_pintura_0".equals(view.getTag())) {
            return new FragmentOrcamentoChecklistCelulaComplexaPinturaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
