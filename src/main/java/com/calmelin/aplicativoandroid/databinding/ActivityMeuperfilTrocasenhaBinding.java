/*
 * Connects a change-password form to a TrocaSenha object in both directions. Values read from the
 * object fill three EditText fields, and typing in a field writes the text back through the
 * matching setter. setTrocaSenha registers the object as observed field 0, and later property
 * events come in through onFieldChange. Each event sets its own dirty bit, so executeBindings
 * refreshes only the field that changed. The text watchers that carry typed text back are
 * installed only on the pass started by invalidateAll, which the constructor calls once.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.TrocaSenha;

public class ActivityMeuperfilTrocasenhaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button botaoConfirmar;
    @NonNull
    public final LinearLayout layoutBotaoConfirmar;
    /**
     * Dirty bits: 1 means the whole object changed, 2, 4 and 8 are single properties reported
     * through onChangeTrocaSenha, and 16 means a full refresh. The starting value -1 is replaced
     * with 16 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private TrocaSenha mTrocaSenha;
    @NonNull
    public final EditText textConfirmaNovaSenha;
    /**
     * Runs when the text of textConfirmaNovaSenha changes. It reads the current text and passes it
     * to setConfirmaNovaSenha, and when no object is set the typed text is simply not stored.
     */
    private InverseBindingListener textConfirmaNovaSenhaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textConfirmaNovaSenhaText = TextViewBindingAdapter.getTextString(ActivityMeuperfilTrocasenhaBinding.this.textConfirmaNovaSenha);
            TrocaSenha trocaSenha = ActivityMeuperfilTrocasenhaBinding.this.mTrocaSenha;
            boolean trocaSenhaJavaLangObjectNull = false;
            if (trocaSenha != null) {
                trocaSenhaJavaLangObjectNull = true;
            }
            if (trocaSenhaJavaLangObjectNull) {
                trocaSenha.setConfirmaNovaSenha(textConfirmaNovaSenhaText);
            }
        }
    };
    @NonNull
    public final EditText textNovaSenha;
    /**
     * Runs when the text of textNovaSenha changes and writes it through setNovaSenha, doing
     * nothing while the object is null.
     */
    private InverseBindingListener textNovaSenhaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textNovaSenhaText = TextViewBindingAdapter.getTextString(ActivityMeuperfilTrocasenhaBinding.this.textNovaSenha);
            TrocaSenha trocaSenha = ActivityMeuperfilTrocasenhaBinding.this.mTrocaSenha;
            boolean trocaSenhaJavaLangObjectNull = false;
            if (trocaSenha != null) {
                trocaSenhaJavaLangObjectNull = true;
            }
            if (trocaSenhaJavaLangObjectNull) {
                trocaSenha.setNovaSenha(textNovaSenhaText);
            }
        }
    };
    @NonNull
    public final EditText textSenhaAtual;
    /**
     * Runs when the text of textSenhaAtual changes and writes it through setSenhaAtual, doing
     * nothing while the object is null.
     */
    private InverseBindingListener textSenhaAtualandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textSenhaAtualText = TextViewBindingAdapter.getTextString(ActivityMeuperfilTrocasenhaBinding.this.textSenhaAtual);
            TrocaSenha trocaSenha = ActivityMeuperfilTrocasenhaBinding.this.mTrocaSenha;
            boolean trocaSenhaJavaLangObjectNull = false;
            if (trocaSenha != null) {
                trocaSenhaJavaLangObjectNull = true;
            }
            if (trocaSenhaJavaLangObjectNull) {
                trocaSenha.setSenhaAtual(textSenhaAtualText);
            }
        }
    };

    public ActivityMeuperfilTrocasenhaBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, the slot 0 that setTrocaSenha registers and that
        // onFieldChange switches on.
        super(bindingComponent, root, 1);

        // Six slots: 0 to 3 are views found through binding tags, and 4 and 5 are the button
        // container and button found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.botaoConfirmar = (Button) bindings[5];
        this.layoutBotaoConfirmar = (LinearLayout) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textConfirmaNovaSenha = (EditText) bindings[3];
        this.textConfirmaNovaSenha.setTag(null);
        this.textNovaSenha = (EditText) bindings[2];
        this.textNovaSenha.setTag(null);
        this.textSenhaAtual = (EditText) bindings[1];
        this.textSenhaAtual.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_botao_confirmar, 4);
        sViewsWithIds.put(R.id.botao_confirmar, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 triggers the watcher installation in executeBindings. Its masks 19, 21
            // and 25 each include 16, so all three fields are also filled from the object.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 13:
                setTrocaSenha((TrocaSenha) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTrocaSenha(@Nullable TrocaSenha TrocaSenha) {
        // Moves observation to the new object before it is stored. From then on, property events
        // from this object reach onFieldChange with local id 0, and passing null leaves the slot
        // with nothing observed.
        updateRegistration(0, TrocaSenha);
        this.mTrocaSenha = TrocaSenha;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public TrocaSenha getTrocaSenha() {
        return this.mTrocaSenha;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; events for any other slot report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTrocaSenha((TrocaSenha) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTrocaSenha(TrocaSenha TrocaSenha, int fieldId) {
        // Converts a property id into one dirty bit. For example, fieldId 39 sets bit 4, and in
        // executeBindings 21 & 4 = 4 while 19 & 4 and 25 & 4 are 0, so only textNovaSenha is
        // refreshed. Ids 47 and 22 likewise refresh only textSenhaAtual and textConfirmaNovaSenha,
        // and an unknown id returns false with no bit set.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            // Returning true tells the base binding the change is relevant, so it schedules a
            // rebind.
            return true;
        } else if (fieldId != 22) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String trocaSenhaConfirmaNovaSenha = null;
        String trocaSenhaNovaSenha = null;
        String trocaSenhaSenhaAtual = null;
        TrocaSenha trocaSenha = this.mTrocaSenha;
        // Mask 31 covers all five dirty bits, so the getters are read only on a pass that has
        // something to refresh.
        if ((31 & dirtyFlags) != 0) {
            // Mask 19 is 16, 2 and 1. The current password is read after a full refresh, a change
            // of the whole object, or its own property event, and it stays null when no object is
            // set.
            if ((19 & dirtyFlags) != 0 && trocaSenha != null) {
                trocaSenhaSenhaAtual = trocaSenha.getSenhaAtual();
            }
            if ((21 & dirtyFlags) != 0 && trocaSenha != null) {
                trocaSenhaNovaSenha = trocaSenha.getNovaSenha();
            }
            if ((25 & dirtyFlags) != 0 && trocaSenha != null) {
                trocaSenhaConfirmaNovaSenha = trocaSenha.getConfirmaNovaSenha();
            }
        }
        // Writes the field only under its own mask, so editing one field does not overwrite the
        // text of the other two.
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textConfirmaNovaSenha, trocaSenhaConfirmaNovaSenha);
        }
        // Only the full refresh started by invalidateAll adds the three watchers, so they are not
        // added again on the frequent per-property passes.
        if ((16 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textConfirmaNovaSenha, null, null, null, this.textConfirmaNovaSenhaandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textNovaSenha, null, null, null, this.textNovaSenhaandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textSenhaAtual, null, null, null, this.textSenhaAtualandroidTextAttrChanged);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textNovaSenha, trocaSenhaNovaSenha);
        }
        // A null object leaves trocaSenhaSenhaAtual null, so this clears the field whenever the
        // object is removed.
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textSenhaAtual, trocaSenhaSenhaAtual);
        }
    }

    @NonNull
    public static ActivityMeuperfilTrocasenhaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeuperfilTrocasenhaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMeuperfilTrocasenhaBinding) DataBindingUtil.inflate(inflater, R.layout.activity_meuperfil_trocasenha, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMeuperfilTrocasenhaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeuperfilTrocasenhaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_meuperfil_trocasenha, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMeuperfilTrocasenhaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeuperfilTrocasenhaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted, and any other view throws a
        // RuntimeException that includes the tag it found.
        if ("layout/activity_meuperfil_trocasenha_0".equals(view.getTag())) {
            return new ActivityMeuperfilTrocasenhaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
