package com.zenriro.common.util;

/**
 * Id-and-denotation pair shown as its denotation, equal to another ItemOut with the same id, or to
 * an instance of the optional class whose getId method returns that id.
 */
public class ItemOut
{
	private Class clazz;
	private int id;
	private String denotation;

	public ItemOut(int id, String denotation)
	{
		this(null, id, denotation);
	}

	public ItemOut(Class clazz, int id, String denotation)
	{
		setClazz(clazz);
		setId(id);
		setDenotation(denotation);
	}

	/**
	 * @param cl The clazz to set.
	 */
	public void setClazz(Class cl)
	{
		this.clazz = cl;
	}

	/**
	 * @return The clazz.
	 */
	public Class getClazz()
	{
		return this.clazz;
	}

	public void setId(int i)
	{
		id = i;
	}

	public int getId()
	{
		return id;
	}

	public void setDenotation(String d)
	{
		denotation = d;
	}

	public String getDenotation()
	{
		return denotation;
	}

	public String toString()
	{
		return denotation;
	}

	public boolean equals(Object o)
	{
		if(o == null) return false;
		if(o instanceof ItemOut)
		{
			return id == ((ItemOut)o).id;
		}

		if(clazz == null) return false;

		if(clazz.isInstance(o))
		{
			try
			{
				// getId is called reflectively; any failure, including a missing method or a
				// non-Integer result, counts as unequal.
				return id == ((Integer)clazz.getMethod("getId").invoke(o)).intValue();
			}
			catch(Exception e){}
		}
		return false;
	}

	public int hashCode()
	{
		// Matches equality between ItemOut objects, which depends only on id.
		return id;
	}
}
