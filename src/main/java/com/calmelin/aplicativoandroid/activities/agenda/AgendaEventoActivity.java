/*
 * Runs a form that blocks a date range in the franchise calendar. Two read-only date fields open
 * date pickers whose choice is written back as dd/MM/yyyy text, and onConfirmar checks the start
 * date, end date and reason held in the bound AgendaIncluirEventoEntrada. When every check passes,
 * it builds a string map with the franchise and session ids stored at login and sends it through
 * TaskChamadaMap. The task reports back through the IResultadoExecucao callbacks: success shows
 * the server's message and finishes with RESULT_FIRST_USER, and error shows the error dialog.
 */
package com.calmelin.aplicativoandroid.activities.agenda;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityAgendaEventoBinding;
import com.calmelin.aplicativoandroid.entidades.TipoDataCalendario;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.AgendaIncluirEventoEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Data;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class AgendaEventoActivity extends AppCompatActivity implements IResultadoExecucao {

    /**
     * Created in onCreate and bound to the layout; onConfirmar validates and sends its fields, not
     * the EditText contents.
     */
    AgendaIncluirEventoEntrada agendaIncluirEventoEntrada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        agendaIncluirEventoEntrada = new AgendaIncluirEventoEntrada();
        ActivityAgendaEventoBinding activityAgendaEventoBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_agenda_evento);
        activityAgendaEventoBinding.setAgendaIncluirEvento(agendaIncluirEventoEntrada);

        // Icon-font targets; an id missing from the layout returns null and is skipped instead of
        // failing.
        int idfontes[] = {
                R.id.bullet_data_inicio,
                R.id.bullet_data_fim,
                R.id.bullet_motivo,
                R.id.botao_criar_novo_cliente
        };
        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for (int id : idfontes) {
            TextView textView = (TextView) findViewById(id);
            if (textView != null) {
                textView.setTypeface(font);
            }
        }

        // Tapping the field opens a picker seeded with the date last chosen, or with today before
        // any choice, from myCalendarInicio.
        editTextInicio = (EditText) findViewById(R.id.edit_data_inicial);

        editTextInicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AgendaEventoActivity.this, DatePickerDialog.THEME_HOLO_DARK, dateInicio,
                        myCalendarInicio.get(Calendar.YEAR),
                        myCalendarInicio.get(Calendar.MONTH),
                        myCalendarInicio.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        editTextFim = (EditText) findViewById(R.id.edit_data_final);

        editTextFim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AgendaEventoActivity.this, DatePickerDialog.THEME_HOLO_DARK, dateFim,
                        myCalendarFim.get(Calendar.YEAR),
                        myCalendarFim.get(Calendar.MONTH),
                        myCalendarFim.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        setTitle ( "Adicionar Evento");
        ActionBar actionBar = getSupportActionBar();
        // With assertions disabled this check does nothing, and a null action bar would fail on
        // the next line.
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and simply closes the
        // screen; all other items go to the superclass.
        boolean ok;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                ok = true;
                break;
            default:
                ok = super.onOptionsItemSelected(item);
        }
        return ok;
    }

    /**
     * Initialised at construction, before onCreate, so the listeners, calendars and sdf are ready
     * when a field is first tapped.
     */
    Calendar myCalendarInicio = Calendar.getInstance();
    Calendar myCalendarFim    = Calendar.getInstance();
    EditText editTextInicio;
    EditText editTextFim;

    /**
     * Stores the picked day in myCalendarInicio so the picker reopens on it, then writes it as
     * dd/MM/yyyy. For example year Y, monthOfYear 2 and day 5 gives "05/03/Y", because DatePicker
     * months start at 0.
     */
    DatePickerDialog.OnDateSetListener dateInicio = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendarInicio.set(Calendar.YEAR, year);
            myCalendarInicio.set(Calendar.MONTH, monthOfYear);
            myCalendarInicio.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            editTextInicio.setText(sdf.format(myCalendarInicio.getTime()));
        }

    };

    /**
     * Same as dateInicio, but for the end date and its own calendar; the two calendars are
     * independent, so the end may be picked before the start.
     */
    DatePickerDialog.OnDateSetListener dateFim = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendarFim.set(Calendar.YEAR, year);
            myCalendarFim.set(Calendar.MONTH, monthOfYear);
            myCalendarFim.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            editTextFim.setText(sdf.format(myCalendarFim.getTime()));
        }

    };

    String myFormat = "dd/MM/yyyy";
    /**
     * Declared after the listeners that use it, but only read inside onDateSet, by which time all
     * field initialisers have run.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

    /**
     * XML click handler that validates the three inputs and, when all pass, sends the new calendar
     * event.
     */
    public void onConfirmar(View view) {
        String mensagemErro = null;
        // Collects errors from all three checks, so every bad field gets its own error marker in a
        // single pass instead of stopping at the first.
        boolean bErroLocal = false;
        // An empty value is reported as empty; only a non-empty value is tested with the
        // dd/MM/yyyy format check.
        if ( TextUtils.isEmpty(agendaIncluirEventoEntrada.getData_inicial()) ) {
            mensagemErro = "Data inicial vazia";
        } else if ( !Data.dataValidaDD_MM_AAAA(agendaIncluirEventoEntrada.getData_inicial()) ) {
            mensagemErro = "Data inicial inválida";
        }
        if ( mensagemErro != null ) {
            TextView textView = (TextView) findViewById(R.id.edit_data_inicial);
            textView.setError(mensagemErro);
            // Reset after reporting, so a start-date message is never shown again on the end or
            // reason field.
            mensagemErro = null;
            bErroLocal = true;
        }
        if ( TextUtils.isEmpty(agendaIncluirEventoEntrada.getData_final()) ) {
            mensagemErro = "Data final vazia";
        } else if ( !Data.dataValidaDD_MM_AAAA(agendaIncluirEventoEntrada.getData_final()) ) {
            mensagemErro = "Data final inválida";
        }
        if ( mensagemErro != null ) {
            TextView textView = (TextView) findViewById(R.id.edit_data_final);
            textView.setError(mensagemErro);
            mensagemErro = null;
            bErroLocal = true;
        }
        // The reason is only checked for emptiness; there is no format rule for it.
        if ( TextUtils.isEmpty(agendaIncluirEventoEntrada.getMotivo()) ) {
            mensagemErro = "Motivo vazio";
        }
        if ( mensagemErro != null ) {
            TextView textView = (TextView) findViewById(R.id.edit_motivo);
            textView.setError(mensagemErro);
            bErroLocal = true;
        }

        // Nothing is sent while any field has an error, so the user fixes the marked fields and
        // taps again.
        if ( !bErroLocal ) {
            Franqueado franqueado = Aplicativo.getFranqueado();
            TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, agendaIncluirEventoEntrada.getServico());
            HashMap<String,String> entrada = new HashMap<String,String>();
            entrada.put("data_inicial",agendaIncluirEventoEntrada.getData_inicial());
            entrada.put("data_final",agendaIncluirEventoEntrada.getData_final());
            entrada.put("motivo", agendaIncluirEventoEntrada.getMotivo());
            // Description text carries the franchise id, e.g. franchise 3 gives "Bloqueado pelo
            // Franqueado (3)".
            entrada.put("descricao",String.format("Bloqueado pelo Franqueado (%d)", Aplicativo.getFranqueado().getId_franquia()));
            entrada.put("id_equipe","1");
            entrada.put("id_orcamento","0");
            // Both tipo and status are sent as the same enum value, DiaBloqueadoFranqueado.
            entrada.put("tipo",String.valueOf(TipoDataCalendario.DiaBloqueadoFranqueado.getValor()));
            entrada.put("status",String.valueOf(TipoDataCalendario.DiaBloqueadoFranqueado.getValor()));
            entrada.put("id_franquia",String.valueOf(franqueado.getId_franquia()));
            // Relies on the session stored by LoginActivity after a successful login.
            entrada.put("id_sessao",Aplicativo.getSessao().getId());

            // The notice opens before execute, so a quick answer finds it to close. Both result
            // callbacks close it.
            AvisoProcessamento.iniciaProcessamento(this);
            taskChamadaMap.execute(entrada);
        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);

        final Activity activity = this;
        // The activity stays open until the user dismisses the success dialog. Only then is
        // RESULT_FIRST_USER set and the screen finished, so the caller can tell that an event was
        // added.
        AvisoProcessamento.mensagemSucessoGenerico(this, saida.getResultado().getMensagem(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.setResult(Activity.RESULT_FIRST_USER);
                activity.finish();
            }
        });
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
