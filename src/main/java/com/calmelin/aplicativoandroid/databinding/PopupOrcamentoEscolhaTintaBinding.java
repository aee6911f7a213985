/*
 * Binds the paint-choice popup layout to typed view fields and keeps two checkboxes in two-way
 * sync with a ConfiguracaoTinta. setConfiguracaoTinta stores the object, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then reads exibeNaoPintara, clienteForneceTintas and
 * naoPintara from the object, checks both boxes to match and shows or hides mboundView2. In the
 * other direction, the two InverseBindingListener fields are attached to the checkboxes on a full
 * rebind and write each new checked state back through the matching setter. mDirtyFlags, guarded
 * by synchronized(this), carries the pending work between these calls.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;

public class PopupOrcamentoEscolhaTintaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 3 are absent from this map; the constructor reads the root ScrollView, the
        // two checkboxes and mboundView2 from them and clears their tags. Every number here must
        // match the index the constructor casts, e.g. botao_fechar at 41 becomes bindings[41].
        sViewsWithIds.put(R.id.titulo_popup_orcamento_escolha_tinta, 4);
        sViewsWithIds.put(R.id.layout_selecao_cor, 5);
        sViewsWithIds.put(R.id.layout_botao_tinta0, 6);
        sViewsWithIds.put(R.id.botao_verniz, 7);
        sViewsWithIds.put(R.id.layout_botao_tinta1, 8);
        sViewsWithIds.put(R.id.botao_branco, 9);
        sViewsWithIds.put(R.id.layout_botao_tinta2, 10);
        sViewsWithIds.put(R.id.botao_gelo, 11);
        sViewsWithIds.put(R.id.layout_botao_tinta3, 12);
        sViewsWithIds.put(R.id.botao_marfim, 13);
        sViewsWithIds.put(R.id.layout_botao_tinta4, 14);
        sViewsWithIds.put(R.id.botao_palha, 15);
        sViewsWithIds.put(R.id.layout_botao_tinta5, 16);
        sViewsWithIds.put(R.id.botao_concreto, 17);
        sViewsWithIds.put(R.id.layout_botao_tinta6, 18);
        sViewsWithIds.put(R.id.botao_platina, 19);
        sViewsWithIds.put(R.id.layout_selecao_tipo, 20);
        sViewsWithIds.put(R.id.layout_tipo_tinta_pva, 21);
        sViewsWithIds.put(R.id.botao_tipo_pva, 22);
        sViewsWithIds.put(R.id.layout_tipo_tinta_acrilica, 23);
        sViewsWithIds.put(R.id.botao_tipo_acrilica, 24);
        sViewsWithIds.put(R.id.layout_tipo_tinta_incolor, 25);
        sViewsWithIds.put(R.id.botao_tipo_incolor, 26);
        sViewsWithIds.put(R.id.layout_tipo_tinta_esmalte_base_agua, 27);
        sViewsWithIds.put(R.id.botao_tipo_esmalte_base_agua, 28);
        sViewsWithIds.put(R.id.layout_tipo_tinta_esmalte_sintetico, 29);
        sViewsWithIds.put(R.id.botao_tipo_esmalte_sintetico, 30);
        sViewsWithIds.put(R.id.layout_selecao_acabamento, 31);
        sViewsWithIds.put(R.id.layout_acabamento_brilhante, 32);
        sViewsWithIds.put(R.id.botao_acabamento_brilhante, 33);
        sViewsWithIds.put(R.id.layout_acabamento_fosco, 34);
        sViewsWithIds.put(R.id.botao_acabamento_fosco, 35);
        sViewsWithIds.put(R.id.layout_acabamento_semibrilho, 36);
        sViewsWithIds.put(R.id.botao_acabamento_semibrilho, 37);
        sViewsWithIds.put(R.id.layout_acabamento_acetinado, 38);
        sViewsWithIds.put(R.id.botao_acabamento_acetinado, 39);
        sViewsWithIds.put(R.id.layout_cliente_fornece_tintas, 40);
        sViewsWithIds.put(R.id.botao_fechar, 41);
    }
    // views
    public final android.widget.Button botaoAcabamentoAcetinado;
    public final android.widget.Button botaoAcabamentoBrilhante;
    public final android.widget.Button botaoAcabamentoFosco;
    public final android.widget.Button botaoAcabamentoSemibrilho;
    public final android.widget.Button botaoBranco;
    public final android.widget.Button botaoConcreto;
    public final android.widget.Button botaoFechar;
    public final android.widget.Button botaoGelo;
    public final android.widget.Button botaoMarfim;
    public final android.widget.Button botaoPalha;
    public final android.widget.Button botaoPlatina;
    public final android.widget.Button botaoTipoAcrilica;
    public final android.widget.Button botaoTipoEsmalteBaseAgua;
    public final android.widget.Button botaoTipoEsmalteSintetico;
    public final android.widget.Button botaoTipoIncolor;
    public final android.widget.Button botaoTipoPva;
    public final android.widget.Button botaoVerniz;
    public final android.widget.CheckBox checkboxClienteForneceTintas;
    public final android.widget.CheckBox checkboxNaoPintarei;
    public final android.widget.LinearLayout layoutAcabamentoAcetinado;
    public final android.widget.LinearLayout layoutAcabamentoBrilhante;
    public final android.widget.LinearLayout layoutAcabamentoFosco;
    public final android.widget.LinearLayout layoutAcabamentoSemibrilho;
    public final android.widget.LinearLayout layoutBotaoTinta0;
    public final android.widget.LinearLayout layoutBotaoTinta1;
    public final android.widget.LinearLayout layoutBotaoTinta2;
    public final android.widget.LinearLayout layoutBotaoTinta3;
    public final android.widget.LinearLayout layoutBotaoTinta4;
    public final android.widget.LinearLayout layoutBotaoTinta5;
    public final android.widget.LinearLayout layoutBotaoTinta6;
    public final android.widget.LinearLayout layoutClienteForneceTintas;
    public final android.widget.LinearLayout layoutSelecaoAcabamento;
    public final android.widget.LinearLayout layoutSelecaoCor;
    public final android.widget.LinearLayout layoutSelecaoTipo;
    public final android.widget.LinearLayout layoutTipoTintaAcrilica;
    public final android.widget.LinearLayout layoutTipoTintaEsmalteBaseAgua;
    public final android.widget.LinearLayout layoutTipoTintaEsmalteSintetico;
    public final android.widget.LinearLayout layoutTipoTintaIncolor;
    public final android.widget.LinearLayout layoutTipoTintaPva;
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView2;
    public final android.widget.TextView tituloPopupOrcamentoEscolhaTinta;
    // variables
    private  ConfiguracaoTinta mConfiguracaoTinta;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkboxClienteForneceTintasandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the client-supplies-paint checkbox reports a change and copies its new checked
        // state into the object via setClienteForneceTintas.
        @Override
        public void onChange() {
            // Inverse of configuracaoTinta.clienteForneceTintas
            //         is configuracaoTinta.setClienteForneceTintas((boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxClienteForneceTintas.isChecked();
            // localize variables for thread safety
            // configuracaoTinta != null
            boolean configuracaoTintaJavaLangObjectNull = false;
            // configuracaoTinta
            com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta configuracaoTinta = mConfiguracaoTinta;

            // If no ConfiguracaoTinta has been set, the user's click changes only the checkbox and
            // nothing is stored.
            configuracaoTintaJavaLangObjectNull = (configuracaoTinta) != (null);
            if (configuracaoTintaJavaLangObjectNull) {
                configuracaoTinta.setClienteForneceTintas(callbackArg_0);
            }
        }
    };
    /**
     * Counterpart for the will-not-paint checkbox, writing through setNaoPintara. It follows the
     * same null rule as the listener above.
     */
    private android.databinding.InverseBindingListener checkboxNaoPintareiandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of configuracaoTinta.naoPintara
            //         is configuracaoTinta.setNaoPintara((boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxNaoPintarei.isChecked();
            // localize variables for thread safety
            // configuracaoTinta != null
            boolean configuracaoTintaJavaLangObjectNull = false;
            // configuracaoTinta
            com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta configuracaoTinta = mConfiguracaoTinta;

            configuracaoTintaJavaLangObjectNull = (configuracaoTinta) != (null);
            // The local copy is checked and used here, so a concurrent setConfiguracaoTinta cannot
            // swap the object between the check and the setter call.
            if (configuracaoTintaJavaLangObjectNull) {
                configuracaoTinta.setNaoPintara(callbackArg_0);
            }
        }
    };

    // Other Invalidate Flags
    private long mDirtyFlags = -1;

    public PopupOrcamentoEscolhaTintaBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so changes made inside ConfiguracaoTinta reach the views
        // only through setConfiguracaoTinta or invalidateAll.
        super(bindingComponent, root, 0);
        // 42 slots, one more than the highest index (41) in sViewsWithIds; a wrong widget type in
        // the layout makes the matching cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.botaoAcabamentoAcetinado = (android.widget.Button) bindings[39];
        this.botaoAcabamentoBrilhante = (android.widget.Button) bindings[33];
        this.botaoAcabamentoFosco = (android.widget.Button) bindings[35];
        this.botaoAcabamentoSemibrilho = (android.widget.Button) bindings[37];
        this.botaoBranco = (android.widget.Button) bindings[9];
        this.botaoConcreto = (android.widget.Button) bindings[17];
        this.botaoFechar = (android.widget.Button) bindings[41];
        this.botaoGelo = (android.widget.Button) bindings[11];
        this.botaoMarfim = (android.widget.Button) bindings[13];
        this.botaoPalha = (android.widget.Button) bindings[15];
        this.botaoPlatina = (android.widget.Button) bindings[19];
        this.botaoTipoAcrilica = (android.widget.Button) bindings[24];
        this.botaoTipoEsmalteBaseAgua = (android.widget.Button) bindings[28];
        this.botaoTipoEsmalteSintetico = (android.widget.Button) bindings[30];
        this.botaoTipoIncolor = (android.widget.Button) bindings[26];
        this.botaoTipoPva = (android.widget.Button) bindings[22];
        this.botaoVerniz = (android.widget.Button) bindings[7];
        this.checkboxClienteForneceTintas = (android.widget.CheckBox) bindings[1];
        // The checkbox tags are cleared once the views are mapped into their fields.
        this.checkboxClienteForneceTintas.setTag(null);
        this.checkboxNaoPintarei = (android.widget.CheckBox) bindings[3];
        this.checkboxNaoPintarei.setTag(null);
        this.layoutAcabamentoAcetinado = (android.widget.LinearLayout) bindings[38];
        this.layoutAcabamentoBrilhante = (android.widget.LinearLayout) bindings[32];
        this.layoutAcabamentoFosco = (android.widget.LinearLayout) bindings[34];
        this.layoutAcabamentoSemibrilho = (android.widget.LinearLayout) bindings[36];
        this.layoutBotaoTinta0 = (android.widget.LinearLayout) bindings[6];
        this.layoutBotaoTinta1 = (android.widget.LinearLayout) bindings[8];
        this.layoutBotaoTinta2 = (android.widget.LinearLayout) bindings[10];
        this.layoutBotaoTinta3 = (android.widget.LinearLayout) bindings[12];
        this.layoutBotaoTinta4 = (android.widget.LinearLayout) bindings[14];
        this.layoutBotaoTinta5 = (android.widget.LinearLayout) bindings[16];
        this.layoutBotaoTinta6 = (android.widget.LinearLayout) bindings[18];
        this.layoutClienteForneceTintas = (android.widget.LinearLayout) bindings[40];
        this.layoutSelecaoAcabamento = (android.widget.LinearLayout) bindings[31];
        this.layoutSelecaoCor = (android.widget.LinearLayout) bindings[5];
        this.layoutSelecaoTipo = (android.widget.LinearLayout) bindings[20];
        this.layoutTipoTintaAcrilica = (android.widget.LinearLayout) bindings[23];
        this.layoutTipoTintaEsmalteBaseAgua = (android.widget.LinearLayout) bindings[27];
        this.layoutTipoTintaEsmalteSintetico = (android.widget.LinearLayout) bindings[29];
        this.layoutTipoTintaIncolor = (android.widget.LinearLayout) bindings[25];
        this.layoutTipoTintaPva = (android.widget.LinearLayout) bindings[21];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tituloPopupOrcamentoEscolhaTinta = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets 0x2, so the first executeBindings both attaches the checkbox listeners and pushes
        // values. If no ConfiguracaoTinta is set yet, the values pushed are the defaults: both
        // boxes unchecked and mboundView2 GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 1 (0x2) instead of ORing it; since 0x3 covers this
                // bit, a full rebind also refreshes the checkbox states.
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
        boolean variableSet = true;
        switch (variableId) {
            // Only id 5 is accepted; any other id returns false. The cast throws
            // ClassCastException for a non-ConfiguracaoTinta object.
            case 5 :
                setConfiguracaoTinta((ConfiguracaoTinta) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setConfiguracaoTinta(ConfiguracaoTinta configuracaoTinta) {
        // Null is accepted. The next pass then unchecks both boxes and hides mboundView2, and the
        // inverse listeners drop later clicks.
        this.mConfiguracaoTinta = configuracaoTinta;
        synchronized(this) {
            // Bit 0x1 tells executeBindings that the object itself was replaced.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding of id 5, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public ConfiguracaoTinta getConfiguracaoTinta() {
        return mConfiguracaoTinta;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so every call returns false and no field
        // change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock; flags set by another thread after this
            // stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when configuracaoTinta is null: both boxes
        // unchecked, and GONE since exibeNaoPintara stays false.
        boolean configuracaoTintaExibeNaoPintara = false;
        boolean configuracaoTintaClienteForneceTintas = false;
        boolean configuracaoTintaNaoPintara = false;
        int configuracaoTintaExibeNaoPintaraViewVISIBLEViewGONE = 0;
        // Reads the field once so the whole pass uses the same object even if setConfiguracaoTinta
        // runs concurrently.
        com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta configuracaoTinta = mConfiguracaoTinta;

        // 0x3 covers bit 0 (new object) and bit 1 (full rebind); either one re-reads all three
        // getters.
        if ((dirtyFlags & 0x3L) != 0) {

                if (configuracaoTinta != null) {
                    // read configuracaoTinta.exibeNaoPintara
                    configuracaoTintaExibeNaoPintara = configuracaoTinta.getExibeNaoPintara();
                    // read configuracaoTinta.clienteForneceTintas
                    configuracaoTintaClienteForneceTintas = configuracaoTinta.getClienteForneceTintas();
                    // read configuracaoTinta.naoPintara
                    configuracaoTintaNaoPintara = configuracaoTinta.getNaoPintara();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Records in the local copy which visibility branch applies: 0x8 when shown, 0x4
                // when hidden.
                if(configuracaoTintaExibeNaoPintara) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read configuracaoTinta.exibeNaoPintara ? View.VISIBLE : View.GONE
                configuracaoTintaExibeNaoPintaraViewVISIBLEViewGONE = ((configuracaoTintaExibeNaoPintara) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: exibeNaoPintara true gives View.VISIBLE for mboundView2; false gives View.GONE,
        // which removes the group from the layout without reserving its space.
        if ((dirtyFlags & 0x3L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the box when its state differs.
            // Re-applying a value the box already has therefore fires no inverse listener back
            // into the object.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxClienteForneceTintas, configuracaoTintaClienteForneceTintas);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxNaoPintarei, configuracaoTintaNaoPintara);
            this.mboundView2.setVisibility(configuracaoTintaExibeNaoPintaraViewVISIBLEViewGONE);
        }
        // Only on a full rebind (0x2), after construction or invalidateAll, so the listeners are
        // not rebuilt each time the object changes. The null OnCheckedChangeListener means the
        // adapter chains no other listener, only the inverse one.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxClienteForneceTintas, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxClienteForneceTintasandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxNaoPintarei, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxNaoPintareiandroidCheckedAttrChanged);
        }
    }
    public static PopupOrcamentoEscolhaTintaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoEscolhaTintaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupOrcamentoEscolhaTintaBinding)DataBindingUtil.<PopupOrcamentoEscolhaTintaBinding>inflate(inflater, R.layout.popup_orcamento_escolha_tinta, root, attachToRoot, bindingComponent);
    }
    public static PopupOrcamentoEscolhaTintaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoEscolhaTintaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.popup_orcamento_escolha_tinta, null, false), bindingComponent);
    }
    public static PopupOrcamentoEscolhaTintaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoEscolhaTintaBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including one with no tag, is rejected
        // with a RuntimeException before any cast is tried.
        if (!"layout/popup_orcamento_escolha_tinta_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupOrcamentoEscolhaTintaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): configuracaoTinta
        flag 1 (0x2L): null
        flag 2 (0x4L): configuracaoTinta.exibeNaoPintara ? View.VISIBLE : View.GONE
        flag 3 (0x8L): configuracaoTinta.exibeNaoPintara ? View.VISIBLE : View.GONE
    flag mapping end*/
}
