/*
 * Registers this node in its owner's nodes collection on attach and removes it on detach; with no
 * owner set, both calls do nothing.
 */
package app.media2;

import modifier.ModifierNode;

public final class AttachListener extends ModifierNode
{

    public Requester owner;

    public final boolean getShouldAutoInvalidate()
    {
        return false;
    }

    public final void onAttach()
    {
        Requester requester = owner;
        if (requester != null)
        {
            // Removing first keeps a repeated attach from registering this node twice.
            requester.nodes.remove(this);
        }
        if (requester != null)
        {
            requester.nodes.add(this);
        }
        owner = requester;
    }

    public final void onDetach()
    {
        Requester requester = owner;
        if (requester != null)
        {
            requester.nodes.remove(this);
            return;
        } else
        {
            return;
        }
    }
}
