// Stand-in for the ads-helper library's purchase notice handed to the ad network (not served
// here): whether the user now has an active subscription.
package ads.subscription

class Subscription(val isActive: Boolean)
