package com.calmelin.aplicativoandroid.activities.pedido;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.util.Data;

import java.util.Date;

/**
 * Asks for confirmation of a start or end time. The checkbox for finishing the service applies
 * only to the end time.
 */
public class PedidoSelecaoHoraPopup extends AppCompatDialogFragment
{
	boolean inicio;
	CheckBox check_finalizar_servico;
	DialogoConcluido dialogoConcluido;
	Boolean finalizarServico;
	Date hora;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.popup_pedido_selecao_hora, container, false);
		Button button = (Button) view.findViewById(R.id.botao_fechar);
		check_finalizar_servico = (CheckBox) view.findViewById(R.id.check_finalizar_servico);
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// For a start time this is always false, whatever the checkbox shows.
				finalizarServico = !inicio && check_finalizar_servico.isChecked();
				if (dialogoConcluido != null)
					dialogoConcluido.concluido(hora, finalizarServico);
				dismiss();
			}
		});
		check_finalizar_servico.setVisibility(inicio ? View.GONE : View.VISIBLE);
		check_finalizar_servico.setChecked(!inicio && Boolean.TRUE.equals(finalizarServico));
		return view;
	}

	/**
	 * hora, inicio and the flag go through the arguments and are read back in onCreate. The listener
	 * is only a field, so a popup rebuilt without it closes. finalizarPedido must not be null,
	 * because unboxing it for putBoolean would throw.
	 */
	public static PedidoSelecaoHoraPopup newInstance(Date hora, boolean inicio, Boolean finalizarPedido, PedidoSelecaoHoraPopup.DialogoConcluido dialogoConcluido)
	{
		PedidoSelecaoHoraPopup fragment = new PedidoSelecaoHoraPopup();
		Bundle args = new Bundle();
		args.putBoolean("finalizarServico", finalizarPedido);
		args.putBoolean("inicio", inicio);
		// Stored as an AAAAMMDDHHMMSS string, which onCreate turns back into a Date.
		args.putString("hora", Data.dateParaStringAAAAMMDDHHMMSS(hora));
		fragment.setArguments(args);
		fragment.dialogoConcluido = dialogoConcluido;
		fragment.inicio = inicio;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			finalizarServico = getArguments().getBoolean("finalizarServico");
			inicio = getArguments().getBoolean("inicio");
			hora = Data.dataStringAAAAMMDDHHMMSSparaDate(getArguments().getString("hora"));
		}
		// Rebuilt by the system without its listener, the popup could not deliver the time, so it
		// closes.
		if (dialogoConcluido == null)
		{
			setShowsDialog(false);
			dismiss();
		}
	}

	public interface DialogoConcluido
	{
		void concluido(Date hora, boolean finalizar);
	}
}
