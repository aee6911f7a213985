/*
 * Dialog that displays one ItemCalendario through data binding: newInstance stores the item in a
 * field, and onCreateView binds it to the inflated layout, so the item must be set before the view
 * is built.
 */
package com.calmelin.aplicativoandroid.activities.pedido;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoItemDataBinding;
import com.calmelin.aplicativoandroid.entidades.ItemCalendario;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class PedidoItemDataFragment extends AppCompatDialogFragment
{
	/**
	 * Kept only as a field, not in the arguments; whatever newInstance received, null included,
	 * goes to the binding unchanged.
	 */
	ItemCalendario itemCalendario;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_pedido_item_data, container, false);
		FragmentPedidoItemDataBinding binding = DataBindingUtil.bind(view);
		binding.setItemCalendario(itemCalendario);
		// The calendar, start and end icons are font glyphs, so they get the FontAwesome typeface;
		// ids absent from the layout are skipped.
		int[] idsIconesBotoes = new int[] { R.id.icone_calendario, R.id.icone_inicio, R.id.icone_fim };
		Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");
		for (int idIconeBotao : idsIconesBotoes)
		{
			TextView iconeBotao = (TextView) view.findViewById(idIconeBotao);
			if (iconeBotao != null)
				iconeBotao.setTypeface(font);
		}
		return view;
	}

	public static PedidoItemDataFragment newInstance(ItemCalendario item)
	{
		PedidoItemDataFragment fragment = new PedidoItemDataFragment();
		fragment.itemCalendario = item;
		return fragment;
	}
}
