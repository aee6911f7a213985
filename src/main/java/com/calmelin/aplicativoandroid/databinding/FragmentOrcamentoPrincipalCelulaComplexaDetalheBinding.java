/*
 * Binds one budget-detail item (ItemOrcamentoComplexoDetalhe) to the views of the
 * fragment_orcamento_principal_celula_complexa_detalhe layout, in both directions. A caller sets
 * the item with setItemOrcamento. Property changes reported by the item set bits in mDirtyFlags,
 * and each rebind runs executeBindings, which reads only the getters whose bits are set and pushes
 * their values into the text fields and visibilities. Seven inverse listeners, installed on the
 * first binding pass, copy edited text back into the item's setters. mDirtyFlags is the state
 * shared by all of these, and it is read and written under a lock on this object.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;

/**
 * Holds fields for the views under the layout root. Views found through tags are bound to the
 * item, while the views in sViewsWithIds are only exposed to callers and are never touched by
 * executeBindings.
 */
public class FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding extends ViewDataBinding {
    /**
     * A null value means the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array filled by mapBindings. Slots 0 to 18 are
     * reached through tags, and only slots 19 to 29 are listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers start at 19, right after the highest tagged slot (18), so the two
        // ranges never collide inside the 30-slot array.
        sViewsWithIds.put(R.id.botao_nome_ambiente, 19);
        sViewsWithIds.put(R.id.layout_botao_duplicar, 20);
        sViewsWithIds.put(R.id.icone_botao1, 21);
        sViewsWithIds.put(R.id.layout_botao_cor, 22);
        sViewsWithIds.put(R.id.icone_botao2, 23);
        sViewsWithIds.put(R.id.icone_botao3, 24);
        sViewsWithIds.put(R.id.icone_botao6, 25);
        sViewsWithIds.put(R.id.icone_botao7, 26);
        sViewsWithIds.put(R.id.layout_botao_adicionar, 27);
        sViewsWithIds.put(R.id.icone_botao4, 28);
        sViewsWithIds.put(R.id.icone_botao5, 29);
    }
    // views
    public final android.widget.TextView ambienteTexto;
    /**
     * Found by id only, and nothing in this class sets its content or visibility.
     */
    public final android.widget.ImageButton botaoNomeAmbiente;
    /**
     * Shows and edits itemOrcamento.altura through editAlturaandroidTextAttrChanged. Its
     * container, mboundView2, is what gets hidden when exibeAltura() is false.
     */
    public final android.widget.EditText editAltura;
    public final android.widget.EditText editComprimento;
    public final android.widget.EditText editLargura;
    /**
     * Its own visibility follows getExibeObservacao(), and so does mboundView13's.
     */
    public final android.widget.EditText edtObservacoes;
    /**
     * The seven iconeBotao views are found by id only and are never bound to the item.
     */
    public final android.widget.TextView iconeBotao1;
    public final android.widget.TextView iconeBotao2;
    public final android.widget.TextView iconeBotao3;
    public final android.widget.TextView iconeBotao4;
    public final android.widget.TextView iconeBotao5;
    public final android.widget.TextView iconeBotao6;
    public final android.widget.TextView iconeBotao7;
    /**
     * Adicionar, Cor and Duplicar are never bound. AmbienteCompleto, Excluir, ParedeAvulsa and
     * TetoAvulso get their visibility from the item's exibeBotao* methods.
     */
    public final android.widget.LinearLayout layoutBotaoAdicionar;
    public final android.widget.LinearLayout layoutBotaoAmbienteCompleto;
    public final android.widget.LinearLayout layoutBotaoCor;
    public final android.widget.LinearLayout layoutBotaoDuplicar;
    public final android.widget.LinearLayout layoutBotaoExcluir;
    public final android.widget.LinearLayout layoutBotaoParedeAvulsa;
    public final android.widget.LinearLayout layoutBotaoTetoAvulso;
    // variables
    private com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe mItemOrcamento;
    /**
     * The layout root, in slot 0. It has no expression bound to it; it is kept only so that its
     * tag can be cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Edit field for quantidadeJanelas, in slot 10. It and mboundView9 both follow
     * exibeQuantidadeJanelas().
     */
    private final android.widget.EditText mboundView10;
    /**
     * Container whose visibility follows exibeQuantidadeInterruptores(). The edit field inside it,
     * mboundView12, has no visibility of its own set.
     */
    private final android.widget.LinearLayout mboundView11;
    /**
     * Edit field for quantidadeInterruptores, in slot 12, with two-way text.
     */
    private final android.widget.EditText mboundView12;
    /**
     * Follows getExibeObservacao(), together with edtObservacoes.
     */
    private final android.widget.LinearLayout mboundView13;
    /**
     * Container hidden or shown by exibeAltura().
     */
    private final android.widget.LinearLayout mboundView2;
    /**
     * Container hidden or shown by exibeComprimento().
     */
    private final android.widget.LinearLayout mboundView5;
    /**
     * Container hidden or shown by exibeQuantidadePortas().
     */
    private final android.widget.LinearLayout mboundView7;
    /**
     * Edit field for quantidadePortas, in slot 8, with two-way text.
     */
    private final android.widget.EditText mboundView8;
    /**
     * Container hidden or shown by exibeQuantidadeJanelas(), the same flag used for mboundView10.
     */
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private android.databinding.InverseBindingListener editAlturaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemOrcamento.altura
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editAltura);
            // localize variables for thread safety
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe viewModel = mItemOrcamento;
            boolean viewModelItemJavaLangObjectNull = false;

            // The item is read into a local first because setItemOrcamento can replace
            // mItemOrcamento at any time. When no item is set, the typed text is simply dropped.
            viewModelItemJavaLangObjectNull = (viewModel) != (null);
            if (viewModelItemJavaLangObjectNull) {
                // The raw string goes to the item unparsed, empty text included. Converting it to
                // a number is left to the item.
                viewModel.setAltura(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the altura listener, but it reads editComprimento and writes setComprimento.
     */
    private android.databinding.InverseBindingListener editComprimentoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemOrcamento.comprimento
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editComprimento);
            // localize variables for thread safety
            boolean viewModelItemJavaLangObjectNull = false;
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe viewModel = mItemOrcamento;

            viewModelItemJavaLangObjectNull = (viewModel) != (null);
            if (viewModelItemJavaLangObjectNull) {
                // If the setter reports comprimento (field id 21) as changed, bit 0x10 is set and
                // a rebind writes the same text back into editComprimento.
                viewModel.setComprimento(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies editLargura's text into setLargura whenever an item is present.
     */
    private android.databinding.InverseBindingListener editLarguraandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemOrcamento.largura
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editLargura);
            // localize variables for thread safety
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe viewModel = mItemOrcamento;
            boolean viewModelItemJavaLangObjectNull = false;

            viewModelItemJavaLangObjectNull = (viewModel) != (null);
            if (viewModelItemJavaLangObjectNull) {
                viewModel.setLargura(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the observations text into setObservacao. It fires only while edtObservacoes has its
     * watcher, which is installed on the 0x200 pass of executeBindings.
     */
    private android.databinding.InverseBindingListener edtObservacoesandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemOrcamento.observacao
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtObservacoes);
            // localize variables for thread safety
            boolean viewModelItemJavaLangObjectNull = false;
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe viewModel = mItemOrcamento;

            viewModelItemJavaLangObjectNull = (viewModel) != (null);
            if (viewModelItemJavaLangObjectNull) {
                viewModel.setObservacao(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Listener for mboundView10 that writes setQuantidadeJanelas. The field is reached only
     * through its slot number, since it has no id-based name.
     */
    private android.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemOrcamento.quantidadeJanelas
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe viewModel = mItemOrcamento;
            boolean viewModelItemJavaLangObjectNull = false;

            viewModelItemJavaLangObjectNull = (viewModel) != (null);
            if (viewModelItemJavaLangObjectNull) {
                viewModel.setQuantidadeJanelas(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Listener for mboundView12 that writes setQuantidadeInterruptores.
     */
    private android.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemOrcamento.quantidadeInterruptores
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe viewModel = mItemOrcamento;
            boolean viewModelItemJavaLangObjectNull = false;

            viewModelItemJavaLangObjectNull = (viewModel) != (null);
            if (viewModelItemJavaLangObjectNull) {
                viewModel.setQuantidadeInterruptores(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Listener for mboundView8 that writes setQuantidadePortas.
     */
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemOrcamento.quantidadePortas
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe viewModel = mItemOrcamento;
            boolean viewModelItemJavaLangObjectNull = false;

            viewModelItemJavaLangObjectNull = (viewModel) != (null);
            if (viewModelItemJavaLangObjectNull) {
                viewModel.setQuantidadePortas(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Called only after bind has checked the root's tag. It pulls every view out of the hierarchy
     * in one pass and then schedules a full first binding.
     */
    public FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, the one that updateRegistration(0, ...) uses
        // for the item.
        super(bindingComponent, root, 1);
        // Fills 30 slots (0 to 29), using tags for slots 0 to 18 and sViewsWithIds for 19 to 29.
        // Each cast below depends on the view type the layout puts at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.ambienteTexto = (android.widget.TextView) bindings[1];
        // Each tagged view has its tag cleared once it has been located, so the tag slot no longer
        // carries lookup data.
        this.ambienteTexto.setTag(null);
        // Views located by id carried no lookup tag, so their tags are left as they are.
        this.botaoNomeAmbiente = (android.widget.ImageButton) bindings[19];
        this.editAltura = (android.widget.EditText) bindings[3];
        this.editAltura.setTag(null);
        this.editComprimento = (android.widget.EditText) bindings[6];
        this.editComprimento.setTag(null);
        this.editLargura = (android.widget.EditText) bindings[4];
        this.editLargura.setTag(null);
        this.edtObservacoes = (android.widget.EditText) bindings[14];
        this.edtObservacoes.setTag(null);
        this.iconeBotao1 = (android.widget.TextView) bindings[21];
        this.iconeBotao2 = (android.widget.TextView) bindings[23];
        this.iconeBotao3 = (android.widget.TextView) bindings[24];
        this.iconeBotao4 = (android.widget.TextView) bindings[28];
        this.iconeBotao5 = (android.widget.TextView) bindings[29];
        this.iconeBotao6 = (android.widget.TextView) bindings[25];
        this.iconeBotao7 = (android.widget.TextView) bindings[26];
        this.layoutBotaoAdicionar = (android.widget.LinearLayout) bindings[27];
        this.layoutBotaoAmbienteCompleto = (android.widget.LinearLayout) bindings[17];
        this.layoutBotaoAmbienteCompleto.setTag(null);
        this.layoutBotaoCor = (android.widget.LinearLayout) bindings[22];
        this.layoutBotaoDuplicar = (android.widget.LinearLayout) bindings[20];
        this.layoutBotaoExcluir = (android.widget.LinearLayout) bindings[18];
        this.layoutBotaoExcluir.setTag(null);
        this.layoutBotaoParedeAvulsa = (android.widget.LinearLayout) bindings[15];
        this.layoutBotaoParedeAvulsa.setTag(null);
        this.layoutBotaoTetoAvulso = (android.widget.LinearLayout) bindings[16];
        this.layoutBotaoTetoAvulso.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root so the binding can later be found again from the root view.
        setRootTag(root);
        // Without this call the views would show no item data and would get no text watchers until
        // some change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the whole flag word, including the all-ones value the
                // field starts with. Only bit 0x200 stays set, and it is the only bit that also
                // installs the text watchers.
                mDirtyFlags = 0x200L;
        }
        // The actual view updates happen later, in executeBindings, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a property or a full invalidation is still waiting. The layout has
            // no included bindings whose state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id of itemOrcamento
        if (9 == variableId) {
            // The cast throws ClassCastException if the caller passes an object of another type
            // under id 9.
            setItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe) variable);
        }
        else {
            // Any other id is ignored, and returning false tells the caller that this binding has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe ItemOrcamento) {
        // Registers a listener on the new item in slot 0 and drops the old item's listener, so
        // only the current item's changes reach onFieldChange. A null item just clears the slot.
        updateRegistration(0, ItemOrcamento);
        // The field is written after registration but before the flag, so a rebind triggered by
        // the flag always reads the new item.
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            // Bit 0x1 is part of every read mask in executeBindings, so replacing the item
            // refreshes every bound view, including the visibilities.
            mDirtyFlags |= 0x1L;
        }
        // Tells any observer of this binding that itemOrcamento (id 9) changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it here. Several calls in a row are
        // therefore combined into a single pass.
        super.requestRebind();
    }
    public com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe getItemOrcamento() {
        // Returns the field as it is, which is null until setItemOrcamento is called.
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so every callback about the item arrives here.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe) object, fieldId);
        }
        // Returning false means nothing is marked dirty and no rebind is requested.
        return false;
    }
    private boolean onChangeItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe ItemOrcamento, int fieldId) {
        // whole object
        if (fieldId == 0) {
            // Field id 0 stands for the whole object, so it sets the same bit that
            // setItemOrcamento sets and refreshes everything.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class request a rebind. The flag has to be set first so
            // that executeBindings sees it.
            return true;
        }
        // altura
        else if (fieldId == 14) {
            synchronized(this) {
                    // For example, an altura change sets bit 0x4. Only the masks that contain 0x4,
                    // namely 0x205, then match, so only editAltura is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // comprimento
        else if (fieldId == 21) {
            synchronized(this) {
                    // Comprimento maps to 0x10, which the 0x211 masks pick up.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // largura
        else if (fieldId == 35) {
            synchronized(this) {
                    // Largura maps to 0x8, which the 0x209 masks pick up.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // observacao
        else if (fieldId == 41) {
            synchronized(this) {
                    // Observacao maps to 0x100, which the 0x301 masks pick up.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // quantidadeInterruptores
        else if (fieldId == 42) {
            synchronized(this) {
                    // QuantidadeInterruptores maps to 0x80, which the 0x281 masks pick up.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // quantidadeJanelas
        else if (fieldId == 43) {
            synchronized(this) {
                    // QuantidadeJanelas maps to 0x40, which the 0x241 masks pick up.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // quantidadePortas
        else if (fieldId == 44) {
            synchronized(this) {
                    // QuantidadePortas maps to 0x20, which the 0x221 masks pick up.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // texto
        else if (fieldId == 50) {
            synchronized(this) {
                    // Texto maps to 0x2, which the 0x203 masks pick up, so only ambienteTexto is
                    // rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Field ids with no branch here, including those behind the exibe* methods, cause no
        // rebind. Visibility therefore changes only through bit 0x1 or bit 0x200.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit, which the next pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrcamentoAltura = null;
        java.lang.String itemOrcamentoQuantidadePortas = null;
        java.lang.String itemOrcamentoTexto = null;
        java.lang.String itemOrcamentoObservacao = null;
        java.lang.String itemOrcamentoLargura = null;
        // A local snapshot of the item. Every getter below reads this same object, even if
        // setItemOrcamento runs in the middle of the pass.
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe itemOrcamento = mItemOrcamento;
        java.lang.String itemOrcamentoQuantidadeJanelas = null;
        java.lang.String itemOrcamentoComprimento = null;
        java.lang.String itemOrcamentoQuantidadeInterruptores = null;
        boolean exibeBotaoParedeAvulsa = false;
        boolean exibeQuantidadePortas = false;
        boolean exibeComprimento = false;
        boolean exibeBotaoAmbienteCompleto = false;
        boolean exibeBotaoTetoAvulso = false;
        boolean exibeQuantidadeJanelas = false;
        boolean exibeObservacao = false;
        boolean exibeQuantidadeInterruptores = false;
        boolean exibeAltura = false;
        boolean exibeBotaoExcluir = false;
        int exibeBotaoParedeAvulsaViewVISIBLEViewGONE = 0;
        int exibeQuantidadePortasViewVISIBLEViewGONE = 0;
        int exibeComprimentoViewVISIBLEViewGONE = 0;
        int exibeBotaoAmbienteCompletoViewVISIBLEViewGONE = 0;
        int exibeBotaoTetoAvulsoViewVISIBLEViewGONE = 0;
        int exibeQuantidadeJanelasViewVISIBLEViewGONE = 0;
        int exibeObservacaoViewVISIBLEViewGONE = 0;
        int exibeQuantidadeInterruptoresViewVISIBLEViewGONE = 0;
        int exibeAlturaViewVISIBLEViewGONE = 0;
        int exibeBotaoExcluirViewVISIBLEViewGONE = 0;

        // 0x3ff covers all ten bits (0x1 through 0x200), so this block runs whenever any flag is
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask combines one property bit with 0x1 (item replaced) and 0x200 (full
            // refresh). For example, 0x209 is 0x200, 0x8 and 0x1, so largura is read only in those
            // three cases.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.largura
                        itemOrcamentoLargura = itemOrcamento.getLargura();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.quantidadeJanelas
                        itemOrcamentoQuantidadeJanelas = itemOrcamento.getQuantidadeJanelas();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.quantidadeInterruptores
                        itemOrcamentoQuantidadeInterruptores = itemOrcamento.getQuantidadeInterruptores();
                    }
            }
            // The exibe* flags are read only when the item is replaced or everything is
            // invalidated, because no single property bit belongs to them. With a null item every
            // flag stays false.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.exibeBotaoParedeAvulsa
                        exibeBotaoParedeAvulsa = itemOrcamento.exibeBotaoParedeAvulsa();
                        // read itemOrcamento.exibeQuantidadePortas
                        exibeQuantidadePortas = itemOrcamento.exibeQuantidadePortas();
                        // read itemOrcamento.exibeComprimento
                        exibeComprimento = itemOrcamento.exibeComprimento();
                        // read itemOrcamento.exibeBotaoAmbienteCompleto
                        exibeBotaoAmbienteCompleto = itemOrcamento.exibeBotaoAmbienteCompleto();
                        // read itemOrcamento.exibeBotaoTetoAvulso
                        exibeBotaoTetoAvulso = itemOrcamento.exibeBotaoTetoAvulso();
                        // read itemOrcamento.exibeQuantidadeJanelas
                        exibeQuantidadeJanelas = itemOrcamento.exibeQuantidadeJanelas();
                        // read itemOrcamento.getExibeObservacao()
                        exibeObservacao = itemOrcamento.getExibeObservacao();
                        // read itemOrcamento.exibeQuantidadeInterruptores
                        exibeQuantidadeInterruptores = itemOrcamento.exibeQuantidadeInterruptores();
                        // read itemOrcamento.exibeAltura
                        exibeAltura = itemOrcamento.exibeAltura();
                        // read itemOrcamento.exibeBotaoExcluir
                        exibeBotaoExcluir = itemOrcamento.exibeBotaoExcluir();
                    }
                // A false flag maps to GONE rather than INVISIBLE, so a hidden row also gives up
                // its space in the layout.
                exibeBotaoParedeAvulsaViewVISIBLEViewGONE = ((exibeBotaoParedeAvulsa) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeQuantidadePortasViewVISIBLEViewGONE = ((exibeQuantidadePortas) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeComprimentoViewVISIBLEViewGONE = ((exibeComprimento) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeBotaoAmbienteCompletoViewVISIBLEViewGONE = ((exibeBotaoAmbienteCompleto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeBotaoTetoAvulsoViewVISIBLEViewGONE = ((exibeBotaoTetoAvulso) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeQuantidadeJanelasViewVISIBLEViewGONE = ((exibeQuantidadeJanelas) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeObservacaoViewVISIBLEViewGONE = ((exibeObservacao) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeQuantidadeInterruptoresViewVISIBLEViewGONE = ((exibeQuantidadeInterruptores) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeAlturaViewVISIBLEViewGONE = ((exibeAltura) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                exibeBotaoExcluirViewVISIBLEViewGONE = ((exibeBotaoExcluir) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The altura value stays null when the item is null. The view is then given null text,
            // which clears it.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.altura
                        itemOrcamentoAltura = itemOrcamento.getAltura();
                    }
            }
            // Texto, shown in ambienteTexto, is only displayed here and has no inverse listener,
            // so the view never writes it back.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.texto
                        itemOrcamentoTexto = itemOrcamento.getTexto();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.quantidadePortas
                        itemOrcamentoQuantidadePortas = itemOrcamento.getQuantidadePortas();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.comprimento
                        itemOrcamentoComprimento = itemOrcamento.getComprimento();
                    }
            }
            // Observacao uses 0x301, which is bit 0x100 plus 0x1 and 0x200.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (itemOrcamento != null) {
                        // read itemOrcamento.observacao
                        itemOrcamentoObservacao = itemOrcamento.getObservacao();
                    }
            }
        }
        // Each write below uses the same mask as the read above it, so a view is written only in
        // the pass where its value was actually read.
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ambienteTexto, itemOrcamentoTexto);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editAltura, itemOrcamentoAltura);
        }
        // Only the 0x200 pass installs the watchers. Replacing the item does not add them again,
        // and the listeners read mItemOrcamento at the moment they fire, so they follow the new
        // item anyway.
        if ((dirtyFlags & 0x200L) != 0) {

            // The three null callbacks leave only the inverse listener. The adapter calls it after
            // the text changes, and that is what feeds edits back to the item.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAltura, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAlturaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editComprimento, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editComprimentoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLargura, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLarguraandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtObservacoes, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtObservacoesandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editComprimento, itemOrcamentoComprimento);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editLargura, itemOrcamentoLargura);
        }
        // Applies the visibilities computed under mask 0x201. For example, with a null item all
        // twelve views below become GONE.
        if ((dirtyFlags & 0x201L) != 0) {

            this.edtObservacoes.setVisibility(exibeObservacaoViewVISIBLEViewGONE);
            this.layoutBotaoAmbienteCompleto.setVisibility(exibeBotaoAmbienteCompletoViewVISIBLEViewGONE);
            this.layoutBotaoExcluir.setVisibility(exibeBotaoExcluirViewVISIBLEViewGONE);
            this.layoutBotaoParedeAvulsa.setVisibility(exibeBotaoParedeAvulsaViewVISIBLEViewGONE);
            this.layoutBotaoTetoAvulso.setVisibility(exibeBotaoTetoAvulsoViewVISIBLEViewGONE);
            // mboundView10 and its container mboundView9 both take the janelas flag, so the field
            // and its row are shown or hidden together.
            this.mboundView10.setVisibility(exibeQuantidadeJanelasViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(exibeQuantidadeInterruptoresViewVISIBLEViewGONE);
            // mboundView13 takes the same observacao flag as edtObservacoes, set two lines above.
            this.mboundView13.setVisibility(exibeObservacaoViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(exibeAlturaViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(exibeComprimentoViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(exibeQuantidadePortasViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(exibeQuantidadeJanelasViewVISIBLEViewGONE);
        }
        // The text adapter leaves the view alone when the new text equals the current text. A
        // value that has just been written back from the field therefore does not reset it or
        // loop.
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtObservacoes, itemOrcamentoObservacao);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemOrcamentoQuantidadeJanelas);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemOrcamentoQuantidadeInterruptores);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemOrcamentoQuantidadePortas);
        }
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Passing attachToRoot true adds the inflated layout
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates the layout and builds this binding. The cast depends on
        // the layout id being mapped to this class.
        return (FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_principal_celula_complexa_detalhe, root, attachToRoot, bindingComponent);
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout parameters that depend on a
        // parent are not resolved. The result then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_orcamento_principal_celula_complexa_detalhe, null, false), bindingComponent);
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. A view from any other layout, or one
        // with no tag at all, fails here.
        if (!"layout/fragment_orcamento_principal_celula_complexa_detalhe_0".equals(view.getTag())) {
            // Fails right away with the tag that was actually found, instead of later with a
            // ClassCastException inside mapBindings.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every call builds a new binding and does not reuse an existing one for the same view.
        return new FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
