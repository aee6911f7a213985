/*
 * Shows a grid of eight month buttons for the eight months before the current one, each labelled
 * with its abbreviated month and year. A tap on one, or a date chosen from a picker for earlier
 * months, opens AgendaCalendarioActivity with the chosen date as a yyyyMMdd extra. listaMeses ties
 * each button's numeric tag to the month it shows, so the labels and that list are filled in the
 * same loop.
 */
package com.calmelin.aplicativoandroid.activities.agenda;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AgendaSelecaoMesesAnterioresActivity extends AppCompatActivity {

    /**
     * Month starts in button order; the view tag "1" maps to index 0, and so on.
     */
    ArrayList<Date> listaMeses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_selecao_meses_anteriores);

        int idfundo[] = {
                R.id.texto_botao_mes_anterior1,
                R.id.texto_botao_mes_anterior2,
                R.id.texto_botao_mes_anterior3,
                R.id.texto_botao_mes_anterior4,
                R.id.texto_botao_mes_anterior5,
                R.id.texto_botao_mes_anterior6,
                R.id.texto_botao_mes_anterior7,
                R.id.texto_botao_mes_anterior8
        };

        listaMeses = new ArrayList<Date>();
        Calendar calendar=Calendar.getInstance();

        Date now = new Date();
        // Date's constructor takes years offset from 1900, which getYear returns, so this is day 1
        // of the current month. Going back idfundo.length months gives the oldest button; from
        // March, for example, it is July of the previous year.
        calendar.setTime(new Date(now.getYear(),now.getMonth(),1));
        calendar.add(Calendar.MONTH,-idfundo.length);

        Typeface font = Typefaces.get(this, "OpenSans-Bold-webfont.ttf");
        // The quoted \n puts the year on a second line under the month abbreviation; the label is
        // then upper-cased.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM'\n'yyyy");
        // Each label and list entry is added together and the month advances only then, so a
        // missing view is skipped without shifting later months. With all eight views present, the
        // months run from eight months ago up to last month.
        for (int id : idfundo) {
            TextView textView = (TextView) findViewById(id);
            if (textView != null) {
                textView.setTypeface(font);
                textView.setText(simpleDateFormat.format(calendar.getTime()).toUpperCase());
                listaMeses.add(calendar.getTime());
                calendar.add(Calendar.MONTH,1);
            }
        }

        setTitle ( "Passado");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    public void onSelecionouMes (View view) {
        String chave = view.getTag().toString();
        // The tag must be a number from 1 to 8 that matches a button's position, otherwise
        // parseInt throws or the list lookup fails.
        int indice = Integer.parseInt(chave) - 1;
        assert ( indice < listaMeses.size() );
        Date dataSelecionada = listaMeses.get(indice);

        mudaParaCalendario(dataSelecionada);
    }

    public void onSelecionouMesesAnteriores ( View view ) {
        // Index 0 is the oldest month on the grid, so the picker opens on day 1 of the month just
        // before the earliest earlier-month button would be needed.
        Date ultimaData = listaMeses.get(0);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.MyDatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year,
                                          int monthOfYear,
                                          int dayOfMonth) {

                        // Subtracting 1900 converts the picker's calendar year into Date's year
                        // offset; the picker month is already 0-based like Date's.
                        Date dataSelecionada = new Date(year-1900,monthOfYear,dayOfMonth);
                        mudaParaCalendario(dataSelecionada);
                    }
                }, ultimaData.getYear() + 1900, ultimaData.getMonth(), 1);

        datePickerDialog.show();
    }

    void mudaParaCalendario(Date dataSelecionada) {
        Intent intent = new Intent ( this, AgendaCalendarioActivity.class);
        // Sends the date as yyyyMMdd, e.g. year Y, month index 2, day 5 gives Y followed by
        // "0305".
        intent.putExtra("mesSelecionado", new SimpleDateFormat("yyyyMMdd").format(dataSelecionada));
        startActivity(intent);
    }
}
