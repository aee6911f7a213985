/*
 * Shows a fixed two-entry list of legal documents, each a Manual holding a title and a web
 * address, and opens the address of the tapped entry with an ACTION_VIEW intent so the device
 * picks an app to display it. The action bar's up arrow closes the screen.
 */
package com.calmelin.aplicativoandroid.activities.termosservico;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.Manual;
import com.calmelin.aplicativoandroid.servicos.entidades.TermosServicoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TermosServicoListaActivity extends AppCompatActivity {
    private ListView lvTermosServico;
    private List<Manual> mTermosServicoList;
    private TermosServicoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Termos de uso e Contratos");
        setContentView(R.layout.activity_termos_servico_lista);
        // getSupportActionBar returns null when the activity's theme has no action bar, so this
        // screen needs a theme that provides one for the next two calls to work.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        lvTermosServico = (ListView) findViewById(R.id.listview_termos_servico);
        // The list is rebuilt in memory on every onCreate, and nothing else fills it; adding a
        // document means adding another entry here.
        mTermosServicoList = new ArrayList<Manual>();
        mTermosServicoList.add(new Manual(1, "Política de Privacidade",
                "https://www.termos-app.example/uploads/termos/politica_privacidade.pdf", 1));
        mTermosServicoList.add(new Manual(2, "Termos de Uso",
                "https://www.termos-app.example/uploads/termos/termos_uso.pdf", 1));
        adapter = new TermosServicoListAdapter(getApplicationContext(), mTermosServicoList);
        lvTermosServico.setAdapter(adapter);
        lvTermosServico.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The Manual is taken from the row view's tag, not from
                // mTermosServicoList.get(position), so this depends on TermosServicoListAdapter
                // setting each row's tag to its Manual.
                Manual manual = (Manual) view.getTag();
                // ACTION_VIEW with an https Uri lets the system choose a handler such as a
                // browser; if no installed app can handle it, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(manual.getUrl())));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in onCreate; finish() returns to the
            // previous screen, and returning true marks the click as handled so the superclass
            // does not also process it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
