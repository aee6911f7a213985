/*
 * Connects a profile screen layout to a Franqueado entity and copies its values into 23 read-only
 * text views. A caller hands over the entity with setFranqueado, or with setVariable using id 6.
 * Either one marks the binding dirty and asks for a rebind. executeBindings then reads the entity
 * and its two Endereco objects, and writes every text view in one pass. The entity itself is not
 * observed, so edits made inside it later do not reach the screen until setFranqueado is called
 * again. The static inflate and bind factories build instances, and bind rejects a view whose root
 * tag does not name this layout.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.Endereco;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.pkmmte.view.CircularImageView;

/**
 * Holds direct references to the views of one inflated layout. The buttons, image view and button
 * container are public so the screen can attach listeners to them, while the text views stay
 * private and change only through executeBindings.
 */
public class ActivityMeuperfilConsultaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button botaoConfirmar;
    @NonNull
    public final Button botaoTrocaSenha;
    @NonNull
    public final CircularImageView imageView;
    @NonNull
    public final LinearLayout layoutBotaoConfirmar;
    /**
     * Dirty bits: 1 means the entity was replaced and 2 means a full refresh was requested. The
     * starting value -1 has every bit set, but the constructor's call to invalidateAll replaces it
     * with 2 before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Franqueado mFranqueado;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ActivityMeuperfilConsultaBinding(DataBindingComponent bindingComponent, View root) {
        // The count of observed local fields is 0, which agrees with setFranqueado never calling
        // updateRegistration and with onFieldChange always returning false.
        super(bindingComponent, root, 0);

        // Walks the view tree into 28 slots. Slots 0 to 23 are views found through their binding
        // tags, and slots 24 to 27 are views found by id through sViewsWithIds, which is why the
        // four public views read indexes 24 to 27.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.botaoConfirmar = (Button) bindings[27];
        this.botaoTrocaSenha = (Button) bindings[25];
        this.imageView = (CircularImageView) bindings[24];
        this.layoutBotaoConfirmar = (LinearLayout) bindings[26];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, so the view's tag is
        // free for other use; the same is done for each bound text view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Must run after every field is assigned, because the rebind it schedules reads all the
        // text view fields.
        invalidateAll();
    }

    static {
        // Maps the ids of the four views that have no binding expression to their fixed slots in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 24);
        sViewsWithIds.put(R.id.botao_troca_senha, 25);
        sViewsWithIds.put(R.id.layout_botao_confirmar, 26);
        sViewsWithIds.put(R.id.botao_confirmar, 27);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any pending bit 1 is replaced; mask 3 still covers bit
            // 2, so nothing is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setFranqueado or invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // The only variable id this layout accepts; any other id returns false so the caller
            // can tell the variable was not applied.
            case 6:
                setFranqueado((Franqueado) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * A null argument is allowed, and the next pass then writes null to the name view and to every
     * other text view.
     */
    public void setFranqueado(@Nullable Franqueado Franqueado) {
        this.mFranqueado = Franqueado;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners registered on this binding under the same id 6 that setVariable
        // accepts, then schedules the rebind that copies the new values into the views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Franqueado getFranqueado() {
        return this.mFranqueado;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change is reported and the method always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags under the lock, so a setFranqueado that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String franqueadoRazaoSocial = null;
        String franqueadoTelefone1 = null;
        String franqueadoTelefone2 = null;
        String franqueadoEmail = null;
        String franqueadoSobrenome = null;
        String franqueadoNome = null;
        Endereco franqueadoEnderecoEntrega = null;
        Endereco franqueadoEnderecoFiscal = null;
        String nome_sobrenome = null;
        String franqueadoEnderecoEntregaNumero = null;
        String franqueadoEnderecoEntregaCidade = null;
        String franqueadoEnderecoEntregaUf = null;
        String franqueadoEnderecoFiscalComplemento = null;
        String franqueadoEnderecoFiscalBairro = null;
        String franqueadoEnderecoFiscalLogradouro = null;
        String franqueadoEnderecoFiscalCidade = null;
        String franqueadoEnderecoEntregaCep = null;
        String franqueadoEnderecoFiscalNumero = null;
        String franqueadoNomeFantasia = null;
        String franqueadoEnderecoEntregaComplemento = null;
        String franqueadoEnderecoEntregaLogradouro = null;
        String franqueadoCnpj = null;
        String franqueadoEnderecoEntregaBairro = null;
        String franqueadoEnderecoFiscalUf = null;
        String franqueadoEnderecoFiscalCep = null;
        Franqueado franqueado = this.mFranqueado;
        // Mask 3 is bit 1 or bit 2. For example, flags 2 after construction give 2 & 3 = 2, so the
        // full read runs even though no entity was ever set.
        if ((dirtyFlags & 3) != 0) {
            // With a null entity every local stays null, and the later setText calls then write
            // null to all 23 text views.
            if (franqueado != null) {
                franqueadoRazaoSocial = franqueado.getRazaoSocial();
                franqueadoTelefone1 = franqueado.getTelefone1();
                franqueadoTelefone2 = franqueado.getTelefone2();
                franqueadoEmail = franqueado.getEmail();
                franqueadoSobrenome = franqueado.getSobrenome();
                franqueadoNome = franqueado.getNome();
                franqueadoEnderecoEntrega = franqueado.getEndereco_entrega();
                franqueadoEnderecoFiscal = franqueado.getEndereco_fiscal();
                franqueadoNomeFantasia = franqueado.getNomeFantasia();
                franqueadoCnpj = franqueado.getCnpj();
            }
            // Computed whenever the mask matches, even when the entity is null. The name is
            // appended directly after the first name, and StringBuilder.append turns a null part
            // into the text null.
            nome_sobrenome = new StringBuilder().append(franqueadoNome).append(franqueadoSobrenome).toString();
            // Each address is checked on its own, so a missing delivery address leaves only the
            // delivery views holding null while the fiscal views still show values.
            if (franqueadoEnderecoEntrega != null) {
                franqueadoEnderecoEntregaNumero = franqueadoEnderecoEntrega.getNumero();
                franqueadoEnderecoEntregaCidade = franqueadoEnderecoEntrega.getCidade();
                franqueadoEnderecoEntregaUf = franqueadoEnderecoEntrega.getUf();
                franqueadoEnderecoEntregaComplemento = franqueadoEnderecoEntrega.getComplemento();
                franqueadoEnderecoEntregaCep = franqueadoEnderecoEntrega.getCep();
                franqueadoEnderecoEntregaLogradouro = franqueadoEnderecoEntrega.getLogradouro();
                franqueadoEnderecoEntregaBairro = franqueadoEnderecoEntrega.getBairro();
            }
            if (franqueadoEnderecoFiscal != null) {
                franqueadoEnderecoFiscalComplemento = franqueadoEnderecoFiscal.getComplemento();
                franqueadoEnderecoFiscalBairro = franqueadoEnderecoFiscal.getBairro();
                franqueadoEnderecoFiscalLogradouro = franqueadoEnderecoFiscal.getLogradouro();
                franqueadoEnderecoFiscalCidade = franqueadoEnderecoFiscal.getCidade();
                franqueadoEnderecoFiscalNumero = franqueadoEnderecoFiscal.getNumero();
                franqueadoEnderecoFiscalCep = franqueadoEnderecoFiscal.getCep();
                franqueadoEnderecoFiscalUf = franqueadoEnderecoFiscal.getUf();
            }
        }
        // Uses the same mask as the read block above, so every view is written on each pass that
        // reads the entity, even if only one value changed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, nome_sobrenome);
            TextViewBindingAdapter.setText(this.mboundView10, franqueadoEnderecoFiscalCidade);
            TextViewBindingAdapter.setText(this.mboundView11, franqueadoEnderecoFiscalUf);
            TextViewBindingAdapter.setText(this.mboundView12, franqueadoEnderecoFiscalCep);
            // The two phone numbers are shown twice, in views 13 and 14 and again in views 22 and
            // 23, so both pairs always show the same values.
            TextViewBindingAdapter.setText(this.mboundView13, franqueadoTelefone1);
            TextViewBindingAdapter.setText(this.mboundView14, franqueadoTelefone2);
            TextViewBindingAdapter.setText(this.mboundView15, franqueadoEnderecoEntregaLogradouro);
            TextViewBindingAdapter.setText(this.mboundView16, franqueadoEnderecoEntregaNumero);
            TextViewBindingAdapter.setText(this.mboundView17, franqueadoEnderecoEntregaComplemento);
            TextViewBindingAdapter.setText(this.mboundView18, franqueadoEnderecoEntregaBairro);
            TextViewBindingAdapter.setText(this.mboundView19, franqueadoEnderecoEntregaCidade);
            TextViewBindingAdapter.setText(this.mboundView2, franqueadoEmail);
            TextViewBindingAdapter.setText(this.mboundView20, franqueadoEnderecoEntregaUf);
            TextViewBindingAdapter.setText(this.mboundView21, franqueadoEnderecoEntregaCep);
            TextViewBindingAdapter.setText(this.mboundView22, franqueadoTelefone1);
            TextViewBindingAdapter.setText(this.mboundView23, franqueadoTelefone2);
            TextViewBindingAdapter.setText(this.mboundView3, franqueadoRazaoSocial);
            TextViewBindingAdapter.setText(this.mboundView4, franqueadoNomeFantasia);
            TextViewBindingAdapter.setText(this.mboundView5, franqueadoCnpj);
            TextViewBindingAdapter.setText(this.mboundView6, franqueadoEnderecoFiscalLogradouro);
            TextViewBindingAdapter.setText(this.mboundView7, franqueadoEnderecoFiscalNumero);
            TextViewBindingAdapter.setText(this.mboundView8, franqueadoEnderecoFiscalComplemento);
            TextViewBindingAdapter.setText(this.mboundView9, franqueadoEnderecoFiscalBairro);
        }
    }

    @NonNull
    public static ActivityMeuperfilConsultaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, which may be null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeuperfilConsultaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout with the given parent and attach
        // flag and returns the binding created for it.
        return (ActivityMeuperfilConsultaBinding) DataBindingUtil.inflate(inflater, R.layout.activity_meuperfil_consulta, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMeuperfilConsultaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeuperfilConsultaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked like any other view.
        return bind(inflater.inflate(R.layout.activity_meuperfil_consulta, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMeuperfilConsultaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeuperfilConsultaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with a
        // null tag, ends in a RuntimeException that prints the tag it found.
        if ("layout/activity_meuperfil_consulta_0".equals(view.getTag())) {
            return new ActivityMeuperfilConsultaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
