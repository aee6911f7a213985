/*
 * Binds the agenda event layout to an AgendaIncluirEventoEntrada in both directions:
 * executeBindings copies the object's data_inicial, data_final and motivo into three EditTexts,
 * and text watchers write each edit back through the matching setter. Pending work is kept as bits
 * in mDirtyFlags, set by setAgendaIncluirEvento, by property notifications from the registered
 * object arriving in onFieldChange, and by invalidateAll. requestRebind later runs
 * executeBindings, which takes and clears the bits under the lock and updates only the views those
 * bits touch. Instances come from the static inflate and bind methods, which check the root view's
 * tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.AgendaIncluirEventoEntrada;

public class ActivityAgendaEventoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its index in the array that mapBindings returns; indexes 0 to 3
     * go to the root and the three EditTexts, which the constructor reads from the same array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bullet_data_inicio, 4);
        sViewsWithIds.put(R.id.bullet_data_fim, 5);
        sViewsWithIds.put(R.id.bullet_motivo, 6);
        sViewsWithIds.put(R.id.botao_criar_novo_cliente, 7);
    }

    // views
    public final Button botaoCriarNovoCliente;
    public final TextView bulletDataFim;
    public final TextView bulletDataInicio;
    public final TextView bulletMotivo;
    public final EditText editDataFinal;
    public final EditText editDataInicial;
    public final EditText editMotivo;
    private final RelativeLayout mboundView0;
    // variables
    private AgendaIncluirEventoEntrada mAgendaIncluirEvento;
    // Inverse Binding Event Handlers
    private InverseBindingListener editDataFinalandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write editDataFinal text back to agendaIncluirEvento.data_final
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editDataFinal);
            AgendaIncluirEventoEntrada agendaIncluirEvento = mAgendaIncluirEvento;
            if (agendaIncluirEvento != null) {
                agendaIncluirEvento.setData_final(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as the data_final listener, for editDataInicial into setData_inicial.
     */
    private InverseBindingListener editDataInicialandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write editDataInicial text back to agendaIncluirEvento.data_inicial
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editDataInicial);
            AgendaIncluirEventoEntrada agendaIncluirEvento = mAgendaIncluirEvento;
            if (agendaIncluirEvento != null) {
                agendaIncluirEvento.setData_inicial(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back, for editMotivo into setMotivo.
     */
    private InverseBindingListener editMotivoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write editMotivo text back to agendaIncluirEvento.motivo
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editMotivo);
            AgendaIncluirEventoEntrada agendaIncluirEvento = mAgendaIncluirEvento;
            if (agendaIncluirEvento != null) {
                agendaIncluirEvento.setMotivo(callbackArg_0);
            }
        }
    };

    public ActivityAgendaEventoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is the one setAgendaIncluirEvento
        // registers.
        super(bindingComponent, root, 1);
        // The array has 8 entries, indexes 0 to 7, matching the indexes used in sViewsWithIds and
        // in the assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.botaoCriarNovoCliente = (Button) bindings[7];
        this.bulletDataFim = (TextView) bindings[5];
        this.bulletDataInicio = (TextView) bindings[4];
        this.bulletMotivo = (TextView) bindings[6];
        this.editDataFinal = (EditText) bindings[2];
        this.editDataFinal.setTag(null);
        this.editDataInicial = (EditText) bindings[1];
        this.editDataInicial.setTag(null);
        this.editMotivo = (EditText) bindings[3];
        this.editMotivo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which also attaches the text watchers, because invalidateAll
        // sets flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 0x10 is set only here. It makes executeBindings attach the three text
                // watchers, and because the masks 0x19, 0x13 and 0x15 all contain 0x10, it also
                // refreshes all three texts; for example, 0x10 & 0x15 = 0x10, which is not zero.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 1 :
                    setAgendaIncluirEvento((AgendaIncluirEventoEntrada) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setAgendaIncluirEvento(AgendaIncluirEventoEntrada AgendaIncluirEvento) {
        // Ties observable slot 0 to the new object, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, AgendaIncluirEvento);
        this.mAgendaIncluirEvento = AgendaIncluirEvento;
        synchronized(this) {
            // Flag 0x1 marks the whole object as changed, so the next pass rereads all three
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AgendaIncluirEventoEntrada getAgendaIncluirEvento() {
        return mAgendaIncluirEvento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgendaIncluirEvento((AgendaIncluirEventoEntrada) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and sets 0x1. Following the flag mapping, 25 sets the
     * data_final bit (0x4), 26 the data_inicial bit (0x2) and 37 the motivo bit (0x8). Returning
     * true asks for a rebind; any other field id is ignored.
     */
    private boolean onChangeAgendaIncluirEvento(AgendaIncluirEventoEntrada AgendaIncluirEvento, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so flags set by another thread
        // during this pass stay set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agendaIncluirEventoMotivo = null;
        java.lang.String javaLangStringAgendaIncluirEventoData_inicial = null;
        com.calmelin.aplicativoandroid.servicos.entidades.AgendaIncluirEventoEntrada agendaIncluirEvento = mAgendaIncluirEvento;
        java.lang.String javaLangStringAgendaIncluirEventoData_final = null;

        // 0x1f covers all five flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is whole object, motivo or invalidateAll. For example, if only motivo changed,
            // dirtyFlags is 0x8: 0x8 & 0x19 = 0x8 reads and sets motivo, while 0x8 & 0x13 and 0x8
            // & 0x15 are both 0, so the date fields keep their text.
            if ((dirtyFlags & 0x19L) != 0) {
                if (agendaIncluirEvento != null) {
                    // read agendaIncluirEvento.motivo
                    agendaIncluirEventoMotivo = agendaIncluirEvento.getMotivo();
                }
            }
            // 0x13 is whole object, data_inicial or invalidateAll.
            if ((dirtyFlags & 0x13L) != 0) {
                if (agendaIncluirEvento != null) {
                    // read agendaIncluirEvento.data_inicial
                    javaLangStringAgendaIncluirEventoData_inicial = agendaIncluirEvento.getData_inicial();
                }
            }
            // 0x15 is whole object, data_final or invalidateAll.
            if ((dirtyFlags & 0x15L) != 0) {
                if (agendaIncluirEvento != null) {
                    // read agendaIncluirEvento.data_final
                    javaLangStringAgendaIncluirEventoData_final = agendaIncluirEvento.getData_final();
                }
            }
        }
        // When the object is null, the local stays null and the view is given null text.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editDataFinal, javaLangStringAgendaIncluirEventoData_final);
        }
        // Watchers are attached only on a pass that carries flag 0x10, which invalidateAll sets.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDataFinal, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDataFinalandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDataInicial, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDataInicialandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMotivo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editMotivoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editDataInicial, javaLangStringAgendaIncluirEventoData_inicial);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editMotivo, agendaIncluirEventoMotivo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agendaIncluirEvento
        flag 1 (0x2L): agendaIncluirEvento.data_inicial
        flag 2 (0x4L): agendaIncluirEvento.data_final
        flag 3 (0x8L): agendaIncluirEvento.motivo
        flag 4 (0x10L): null
    flag mapping end*/

    public static ActivityAgendaEventoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAgendaEventoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityAgendaEventoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_agenda_evento, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityAgendaEventoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAgendaEventoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then binds its root, so the tag check in bind
        // applies.
        return bind(inflater.inflate(R.layout.activity_agenda_evento, null, false), bindingComponent);
    }

    public static ActivityAgendaEventoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAgendaEventoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_agenda_evento carries this tag. Any other view, including one with
        // a null tag, makes bind throw a RuntimeException instead of building a binding on the
        // wrong layout.
        if (!"layout/activity_agenda_evento_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgendaEventoBinding(bindingComponent, view);
    }
}
