/*
 * Binds one paint-configuration row layout to a ConfiguracaoTinta object. It finds the row's views
 * once, then copies the object's values into them on each binding pass. Callers get an instance
 * through inflate or bind and then call setConfiguracaoTinta, or setVariable with id 5. That call
 * stores the object, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears the flags under the object's lock, reads the getters once, and sets three
 * panel visibilities, three texts and two check boxes. The object is not observed, so edits made
 * inside it reach the views only when the setter or invalidateAll runs again.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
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

public class FragmentPedidoCelulaComplexaPinturaBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 13 of the bindings array, for views looked up by id rather than
     * by binding tag; executeBindings never updates these views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button botaoAprovar;
    public final Button botaoReprovar;
    public final TextView sequenciaItem;
    private ConfiguracaoTinta mConfiguracaoTinta;
    /**
     * Bit 0x1 means the configuration was replaced and bit 0x2 means a full refresh was requested;
     * executeBindings acts when either bit under mask 0x3 is set. Read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final TableRow linhaPedido;
    private final LinearLayout painelCliente;
    private final TextView textoCor;
    private final TextView textoTipoTinta;
    private final TextView textoAcabamento;
    private final LinearLayout painelNaoPintara;
    private final CheckBox checkClienteForneceTintas;
    private final LinearLayout painelExibeNaoPintara;
    private final CheckBox checkNaoPintara;
    public final LinearLayout painelDetalhes;
    public final TextView textoPinturaAmbiente;

    static {
        sIncludes = (ViewDataBinding.IncludedLayouts) null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sequencia_item, 9);
        sViewsWithIds.put(R.id.texto_pintura_ambiente, 10);
        sViewsWithIds.put(R.id.painel_detalhes, 11);
        sViewsWithIds.put(R.id.botao_aprovar, 12);
        sViewsWithIds.put(R.id.botao_reprovar, 13);
    }

    public FragmentPedidoCelulaComplexaPinturaBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields; it is zero here, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces them with
        // 0x2, so the first pass binds everything.
        this.mDirtyFlags = -1L;
        // Walks the tree under root once and fills a 14-slot array: slots 0 to 8 are views located
        // by their binding tags, and slots 9 to 13 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.botaoAprovar = (Button) bindings[12];
        this.botaoReprovar = (Button) bindings[13];
        this.linhaPedido = (TableRow) bindings[0];
        // Clearing the binding tag after lookup frees the view's tag for other uses; the same is
        // done for each tagged view below.
        this.linhaPedido.setTag(null);
        this.painelCliente = (LinearLayout) bindings[1];
        this.painelCliente.setTag(null);
        this.textoCor = (TextView) bindings[2];
        this.textoCor.setTag(null);
        this.textoTipoTinta = (TextView) bindings[3];
        this.textoTipoTinta.setTag(null);
        this.textoAcabamento = (TextView) bindings[4];
        this.textoAcabamento.setTag(null);
        this.painelNaoPintara = (LinearLayout) bindings[5];
        this.painelNaoPintara.setTag(null);
        this.checkClienteForneceTintas = (CheckBox) bindings[6];
        this.checkClienteForneceTintas.setTag(null);
        this.painelExibeNaoPintara = (LinearLayout) bindings[7];
        this.painelExibeNaoPintara.setTag(null);
        this.checkNaoPintara = (CheckBox) bindings[8];
        this.checkNaoPintara.setTag(null);
        this.painelDetalhes = (LinearLayout) bindings[11];
        this.sequenciaItem = (TextView) bindings[9];
        this.textoPinturaAmbiente = (TextView) bindings[10];
        // Attaches this binding to the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Schedules the first binding pass, which uses default values until a configuration is
        // set.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them; 0x2 alone is enough because every update in
     * executeBindings tests the shared 0x3 mask.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll call until the next executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 is the same id that setConfiguracaoTinta passes to notifyPropertyChanged; any other id
     * returns false, so the caller knows the variable was not accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setConfiguracaoTinta((ConfiguracaoTinta) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Accepts null, in which case executeBindings falls back to false and 0 defaults. The
     * reference is stored before the flag is set, so the pass triggered by requestRebind sees the
     * new object.
     */
    public void setConfiguracaoTinta(ConfiguracaoTinta ConfiguracaoTinta) {
        this.mConfiguracaoTinta = ConfiguracaoTinta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ConfiguracaoTinta getConfiguracaoTinta() {
        return mConfiguracaoTinta;
    }

    /**
     * No fields are observed, so this always returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int configuracaoTintaDescricaoCorSelecionada = 0;
        int configuracaoTintaDescricaoAcabamentoSelecionado = 0;
        boolean configuracaoTintaNaoPintara = false;
        int configuracaoTintaDescricaoTipoTintaSelecionada = 0;
        boolean configuracaoTintaExibeNaoPintara = false;
        boolean configuracaoTintaClienteForneceTintas = false;
        int configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintasViewGONEViewVISIBLE = 0;
        int configuracaoTintaExibeNaoPintaraViewVISIBLEViewGONE = 0;
        int configuracaoTintaNaoPintaraViewGONEViewVISIBLE = 0;
        // Read once into a local so the whole pass uses a single object even if the setter runs
        // meanwhile.
        com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta configuracaoTinta = mConfiguracaoTinta;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null configuration the getters are skipped. That leaves painelExibeNaoPintara
            // GONE, painelNaoPintara and painelCliente VISIBLE, and both boxes unchecked.
            if (configuracaoTinta != null) {
                configuracaoTintaExibeNaoPintara = configuracaoTinta.getExibeNaoPintara();
                configuracaoTintaDescricaoCorSelecionada = configuracaoTinta.getDescricaoCorSelecionada();
                configuracaoTintaDescricaoAcabamentoSelecionado = configuracaoTinta.getDescricaoAcabamentoSelecionado();
                configuracaoTintaClienteForneceTintas = configuracaoTinta.getClienteForneceTintas();
                configuracaoTintaNaoPintara = configuracaoTinta.getNaoPintara();
                configuracaoTintaDescricaoTipoTintaSelecionada = configuracaoTinta.getDescricaoTipoTintaSelecionada();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(configuracaoTintaExibeNaoPintara) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(configuracaoTintaNaoPintara) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // The not-paint option panel shows only when getExibeNaoPintara is true;
            // painelNaoPintara is hidden when getNaoPintara is true.
            configuracaoTintaExibeNaoPintaraViewVISIBLEViewGONE = configuracaoTintaExibeNaoPintara ? android.view.View.VISIBLE : android.view.View.GONE;
            configuracaoTintaNaoPintaraViewGONEViewVISIBLE = configuracaoTintaNaoPintara ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: naoPintara false and clienteForneceTintas true gives true. painelCliente
            // becomes GONE, while painelNaoPintara stays VISIBLE because naoPintara is false.
            boolean configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintas = configuracaoTintaNaoPintara||configuracaoTintaClienteForneceTintas;
            if ((dirtyFlags & 0x3L) != 0) {
                if(configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintas) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintasViewGONEViewVISIBLE = configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintas ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.painelCliente.setVisibility(configuracaoTintaNaoPintaraOrConfiguracaoTintaClienteForneceTintasViewGONEViewVISIBLE);
            // These getters return ints, so TextView.setText(int) treats each one as a string
            // resource id, not as a number to print.
            this.textoCor.setText(configuracaoTintaDescricaoCorSelecionada);
            this.textoTipoTinta.setText(configuracaoTintaDescricaoTipoTintaSelecionada);
            this.textoAcabamento.setText(configuracaoTintaDescricaoAcabamentoSelecionado);
            this.painelNaoPintara.setVisibility(configuracaoTintaNaoPintaraViewGONEViewVISIBLE);
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so rebinding an unchanged value fires no check-change listener.
            CompoundButtonBindingAdapter.setChecked(this.checkClienteForneceTintas, configuracaoTintaClienteForneceTintas);
            this.painelExibeNaoPintara.setVisibility(configuracaoTintaExibeNaoPintaraViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.checkNaoPintara, configuracaoTintaNaoPintara);
        }
    }

    /**
     * Uses the default binding component; every overload below ends in DataBindingUtil.inflate or
     * in bind.
     */
    public static FragmentPedidoCelulaComplexaPinturaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaPinturaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPedidoCelulaComplexaPinturaBinding)DataBindingUtil.<FragmentPedidoCelulaComplexaPinturaBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_complexa_pintura, root, attachToRoot, bindingComponent);
    }
    public static FragmentPedidoCelulaComplexaPinturaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaPinturaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root
        // through bind.
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_complexa_pintura, null, false), bindingComponent);
    }
    public static FragmentPedidoCelulaComplexaPinturaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaPinturaBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout gets a
        // RuntimeException instead of a binding with wrong casts.
        if (!"layout/fragment_pedido_celula_complexa_pintura_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPedidoCelulaComplexaPinturaBinding(bindingComponent, view);
    }
}
