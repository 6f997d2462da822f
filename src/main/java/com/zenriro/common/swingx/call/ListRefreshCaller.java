/*
 * Runs a callable and replaces the whole contents of a shared list with its result, which may be
 * an Object[] or a List. When a list control was registered through retainSelection, the selected
 * objects and the anchor object are captured from its table before the list is cleared. Afterward
 * they are selected again by equality in the new contents. The control is flagged as restoring
 * selection throughout.
 */
package com.zenriro.common.swingx.call;

import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.CommonUtils;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Parametrizable;
import com.caltelix.common.styled.TableColumnAdjustmentAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Delegate caller operation to the contained callable,
 * then replace the contents of a list with the call result.
 * Optionally the table selection of a list control is restored.
 */
public class ListRefreshCaller extends DefaultCallable implements Parametrizable
{
	// Instance Variables -----------------------------------------------------

	private Callable    callable;
	private Object      parameter;
	private List        list;
	private JListControl listControl;

	// Constructors -----------------------------------------------------------

	public ListRefreshCaller()
	{
		this(null, null, null);
	}

	public ListRefreshCaller(Callable c)
	{
		this(c, null, null);
	}

	public ListRefreshCaller(Callable c, Object p)
	{
		this(c, p, null);
	}

	public ListRefreshCaller(Callable c, List l)
	{
		this(c, null, l);
	}

	public ListRefreshCaller(Callable c, Object p,List l)
	{
		setCallable(c);
		setParameter(p);
		setList(l);
	}

	//-----------------------------------------------------------------------
	public void retainSelection(JListControl c)
	{
	   // Must be set before call; the control's table row indices are read as positions in the
	   // list.
	   listControl = c;
	}

	public void discardSelection()
	{
	   listControl = null;
	}

	// Implementation ---------------------------------------------------------

	public Object call(Object p) throws CallException
	{
		// A null argument falls back to the stored parameter, then nested Parametrizable wrappers
		// are unwrapped to the innermost value.
		p = (p != null ? p : getParameter());

	// if p is Parametrizable get its parameter for application
		while(p instanceof Parametrizable)
			p = ((Parametrizable)p).getParameter();

		Object result = getCallable().call(p);
		List selected = null;
		Object anchor = null;
		JTable table = null;
		if(listControl != null)
		{
			listControl.setSelectionMode(1);
			listControl.setRestoringSelection(true);
			table = listControl.getTable();
			final int[] sel = table.getSelectedRows();
			// indexOf is overridden to match with CommonUtils.objectEquals rather than the
			// element's own equals.
			selected = new ArrayList()
			{
				public int indexOf(Object obj)
				{
					for(int i=0; i < size(); i++)
					{
						if(CommonUtils.objectEquals(obj,get(i)))
							return i;
					}
					return -1;
				}
			};
			int anchorIndex = table.getSelectionModel().getAnchorSelectionIndex();
			// An anchor index outside the list yields no anchor, for example -1 when nothing was
			// selected.
			anchor = ( anchorIndex >= 0 &&  anchorIndex < list.size())? list.get(anchorIndex) : null;
			for(int i=0; i<sel.length ; i++)
			{
			 selected.add(list.get(sel[i]));
			}
		}
		// The list is cleared even when the result is null, which leaves it empty.
		list.clear();

		if(result instanceof Object[])
		{
			Object[] ro = (Object[])result;
			List v = new ArrayList(ro.length);
			for (int i=0; i< ro.length; i++)
				v.add(ro[i]);
			list.addAll(v);
		}
		else if(result != null)
		{
			list.addAll((List)result);
		}


		if(table != null && selected !=null)
		{
			int[] idx = new int[selected.size()];
			int k = 0;
			int anchorIdx = -1;
			// Scanning from the end and removing each match from selected lets each old selection
			// claim at most one new row; example: old [A,B,C] with rows 0 and 2 selected and
			// anchor C, new [C,A,D,B] gives idx {1} and anchorIdx 0.
			for(int i=list.size()-1; selected.size() >0 && i >=0 ;i--)
			{
				Object obj = list.get(i);
				int j = selected.indexOf(obj);
				if(j>=0)
				{
					//--- The anchor row is selected after the regular selection
					if (obj.equals(anchor))
					{
						anchorIdx = i;
					}
					else
					{
						idx[k++] = i;
					}
					selected.remove(j);
				}
			}
			//--- No exact anchor found (since list changed and selected object updated)
			if(anchor != null && anchorIdx < 0 && k > 0 )
			{
				k--;
				anchorIdx = idx[k];
			}
			//--- Setting selected rows excluding the anchor row
			for(int i=0;i<k;i++)
				table.addRowSelectionInterval(idx[i], idx[i]);
			//--- Setting the anchor row
			if(anchorIdx >=0)
			{
				// The anchor row is added last, under its own flag, so it ends as the selection
				// model's anchor.
				listControl.setRestoringSelectionAnchor(true);
				table.addRowSelectionInterval(anchorIdx, anchorIdx);
				table.getSelectionModel().setAnchorSelectionIndex(anchorIdx);
			}
			listControl.setRestoringSelectionAnchor(false);
			listControl.setRestoringSelection(false);
			listControl.setSelectionMode(0);
			TableColumnAdjustmentAdapter.resizeLastColumn(table);
		}
		return result;
	}

	//---------------------------------------------------------------------------

	public void setList(List l)
	{
		list = l;
	}

	public List getList()
	{
		return list;
	}

	public void setCallable(Callable c)
	{
		callable = c;
	}

	public Callable getCallable()
	{
		return callable;
	}


	public void setParameter(Object p)
	{
		parameter = p;
	}

	public Object getParameter()
	{
		return parameter;
	}

}
