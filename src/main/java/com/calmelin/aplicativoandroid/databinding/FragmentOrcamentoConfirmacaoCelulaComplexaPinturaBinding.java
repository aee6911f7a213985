/*
 * Binds a ConfiguracaoTinta to a paint table-row cell. The cell shows three descriptions given as
 * string resource ids, a value formatted as currency, and two check boxes. It also shows or hides
 * four panels according to the naoPintara, clienteForneceTintas and exibeNaoPintara flags. The
 * object arrives through setConfiguracaoTinta or setVariable, which sets a dirty bit and requests
 * a rebind. executeBindings then reads every property at once and writes all bound views. No
 * listener is registered on the object, so changes made inside it appear only after it is set
 * again or invalidateAll runs.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;

public class FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id and placed in slots 11-15, after the eleven tagged views in
     * slots 0-10. executeBindings never writes them, so whatever state they hold is managed by the
     * code that uses the public fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sequencia_item, 11);
        sViewsWithIds.put(R.id.texto_pintura_ambiente, 12);
        sViewsWithIds.put(R.id.botao_expandir_retrair, 13);
        sViewsWithIds.put(R.id.painel_detalhes, 14);
        sViewsWithIds.put(R.id.botao_informacao_fornecerei_as_tintas, 15);
    }

    // views
    @NonNull
    public final android.widget.TextView botaoExpandirRetrair;
    @NonNull
    public final android.widget.Button botaoInformacaoFornecereiAsTintas;
    @NonNull
    private final android.widget.TableRow mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout painelDetalhes;
    @NonNull
    public final android.widget.TextView sequenciaItem;
    @NonNull
    private final android.widget.CheckBox mboundView10;
    @NonNull
    public final android.widget.TextView textoPinturaAmbiente;
    // variables
    @Nullable
    private ConfiguracaoTinta mConfiguracaoTinta;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed-object slots, which is consistent with onFieldChange always returning false.
        // mapBindings fills 16 slots: 0-10 by binding tag and 11-15 from the id table.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.botaoExpandirRetrair = (android.widget.TextView) bindings[13];
        this.botaoInformacaoFornecereiAsTintas = (android.widget.Button) bindings[15];
        this.mboundView0 = (android.widget.TableRow) bindings[0];
        // Binding tags are cleared on the tagged views 0-10 once they are found. The id-located
        // views 11-15 keep their own tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.painelDetalhes = (android.widget.LinearLayout) bindings[14];
        this.sequenciaItem = (android.widget.TextView) bindings[11];
        this.textoPinturaAmbiente = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Runs the first pass even with no configuration. A null object leaves all three flags
        // false, so mboundView1, mboundView5 and mboundView7 are shown, mboundView9 is hidden, and
        // both check boxes are unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. executeBindings tests only the mask 0x3, which covers
            // this bit and the object bit, so both lead to the same complete rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the id that setConfiguracaoTinta also passes to notifyPropertyChanged is
            // accepted. Other ids return false to signal that this layout has no such variable.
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
        // Only the reference is stored, with no change registration. Mutating the object later
        // changes nothing on screen until this setter or invalidateAll runs again.
        this.mConfiguracaoTinta = ConfiguracaoTinta;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ConfiguracaoTinta getConfiguracaoTinta() {
        return mConfiguracaoTinta;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so no change inside the object can mark this cell dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a setter call during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean configuracaoTintaClienteForneceTintas = false;
        boolean configuracaoTintaNaoPintara = false;
        boolean configuracaoTintaExibeNaoPintara = false;
        boolean configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintas = false;
        int configuracaoTintaDescricaoCorSelecionada = 0;
        float configuracaoTintaValorCalculado = 0f;
        int configuracaoTintaDescricaoTipoTintaSelecionada = 0;
        int configuracaoTintaDescricaoAcabamentoSelecionado = 0;
        com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta configuracaoTinta = mConfiguracaoTinta;
        int boolean0056VISIBLERETURNConfiguracaoTintaNaoPintara = 0;
        java.lang.String configuracaoTintaValorCalculadoFloatFloatParaMoedaStringConfiguracaoTintaValorCalculado = null;
        int boolean0056VISIBLERETURNConfiguracaoTintaExibeNaoPintara = 0;
        int configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintasViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // All seven properties are read together because every write below sits under the same
            // 0x3 mask. A null object keeps false flags, zero resource ids and a value of 0.
            if (configuracaoTinta != null) {
                // read configuracaoTinta.clienteForneceTintas
                configuracaoTintaClienteForneceTintas = configuracaoTinta.getClienteForneceTintas();
                // read configuracaoTinta.naoPintara
                configuracaoTintaNaoPintara = configuracaoTinta.getNaoPintara();
                // read configuracaoTinta.exibeNaoPintara
                configuracaoTintaExibeNaoPintara = configuracaoTinta.getExibeNaoPintara();
                // read configuracaoTinta.descricaoCorSelecionada
                configuracaoTintaDescricaoCorSelecionada = configuracaoTinta.getDescricaoCorSelecionada();
                // read configuracaoTinta.valorCalculado
                configuracaoTintaValorCalculado = configuracaoTinta.getValorCalculado();
                // read configuracaoTinta.descricaoTipoTintaSelecionada
                configuracaoTintaDescricaoTipoTintaSelecionada = configuracaoTinta.getDescricaoTipoTintaSelecionada();
                // read configuracaoTinta.descricaoAcabamentoSelecionado
                configuracaoTintaDescricaoAcabamentoSelecionado = configuracaoTinta.getDescricaoAcabamentoSelecionado();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (configuracaoTintaExibeNaoPintara) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (configuracaoTintaNaoPintara) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


            // exibeNaoPintara either shows mboundView9 or sets it to GONE, which removes it from
            // the layout rather than leaving blank space.
            if (configuracaoTintaExibeNaoPintara) {
                boolean0056VISIBLERETURNConfiguracaoTintaExibeNaoPintara = android.view.View.VISIBLE;
            } else {
                boolean0056VISIBLERETURNConfiguracaoTintaExibeNaoPintara = android.view.View.GONE;
            }
            // read configuracaoTinta.naoPintara ? View.GONE : View.VISIBLE
            boolean0056VISIBLERETURNConfiguracaoTintaNaoPintara = ((configuracaoTintaNaoPintara) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read Valor.floatParaMoedaString(configuracaoTinta.valorCalculado)
            configuracaoTintaValorCalculadoFloatFloatParaMoedaStringConfiguracaoTintaValorCalculado = com.calmelin.aplicativoandroid.util.Valor.floatParaMoedaString(configuracaoTintaValorCalculado);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read configuracaoTinta.naoPintara || configuracaoTinta.clienteForneceTintas
            configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintas = configuracaoTintaNaoPintara || configuracaoTintaClienteForneceTintas;

            if ((dirtyFlags & 0x3L) != 0) {
                if (configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintas) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintas) {
                configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintasViewGONEViewVISIBLE = android.view.View.GONE;
            } else {
                configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintasViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
        }
        // Every bound view is written on each pass, because 0x3 is the only mask that gates
        // writes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintasViewGONEViewVISIBLE);
            // Check box 10 mirrors naoPintara and check box 8 mirrors clienteForneceTintas. The
            // binding only sets their state, so a tap by the user is not written back into
            // ConfiguracaoTinta.
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, configuracaoTintaNaoPintara);
            // the descriptions are string resource ids
            this.mboundView2.setText(configuracaoTintaDescricaoCorSelecionada);
            this.mboundView3.setText(configuracaoTintaDescricaoTipoTintaSelecionada);
            this.mboundView4.setText(configuracaoTintaDescricaoAcabamentoSelecionado);
            this.mboundView5.setVisibility(boolean0056VISIBLERETURNConfiguracaoTintaNaoPintara);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, configuracaoTintaValorCalculadoFloatFloatParaMoedaStringConfiguracaoTintaValorCalculado);
            this.mboundView7.setVisibility(boolean0056VISIBLERETURNConfiguracaoTintaNaoPintara);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, configuracaoTintaClienteForneceTintas);
            this.mboundView9.setVisibility(boolean0056VISIBLERETURNConfiguracaoTintaExibeNaoPintara);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): configuracaoTinta
        flag 1 (0x2L): null
        flags 2-3 (0x4L, 0x8L): configuracaoTinta.naoPintara || configuracaoTinta.clienteForneceTintas
        flags 4-5 (0x10L, 0x20L): configuracaoTinta.exibeNaoPintara
        flags 6-9 (0x40L - 0x200L): configuracaoTinta.naoPintara
    flag mapping end*/


    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding) DataBindingUtil.<FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding>inflate(inflater, R.layout.fragment_orcamento_confirmacao_celula_complexa_pintura, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_complexa_pintura, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. A view from any other layout fails
        // here with a RuntimeException instead of failing on a cast in the constructor.
        if (!"layout/fragment_orcamento_confirmacao_celula_complexa_pintura_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding(bindingComponent, view);
    }
}
